package cards.model;

import D.o_2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import w.j_2;

/**
 * Every override calls super and casts back to CardRequestBuilder, so option chains keep this
 * type. The casts rely on super returning this builder or another CardRequestBuilder.
 */
@SuppressLint("CheckResult")
public class CardRequestBuilder extends RequestBuilder implements Cloneable
{

    /**
     * Package-private, so only code in cards.model, such as CardRequestManager.as, creates these
     * builders.
     */
    CardRequestBuilder(Glide glide,
                       RequestManager requestManager,
                       Class transcodeClass,
                       Context context)
    {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestBuilder j0(@Nullable L.e_2 listener)
    {
        return (CardRequestBuilder) super.j0(listener);
    }

    @Override
    public CardRequestBuilder a(@NonNull L.a_2 requestOptions)
    {
        return (CardRequestBuilder) super.a(requestOptions);
    }

    @Override
    public CardRequestBuilder clone()
    {
        // Object.clone keeps the runtime class, so the cast holds for clones.
        return (CardRequestBuilder) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestBuilder d(@NonNull Class resourceClass)
    {
        return (CardRequestBuilder) super.d(resourceClass);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestBuilder e(@NonNull j_2 diskCacheStrategy)
    {
        return (CardRequestBuilder) super.e(diskCacheStrategy);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestBuilder f(@NonNull o_2 downsampleStrategy)
    {
        return (CardRequestBuilder) super.f(downsampleStrategy);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestBuilder g(@Nullable Drawable drawable)
    {
        return (CardRequestBuilder) super.g(drawable);
    }

    /**
     * Each load overload is redeclared only to narrow its return type.
     */
    @NonNull
    @CheckResult
    @Override
    public CardRequestBuilder load(@Nullable Uri resourceUri)
    {
        return (CardRequestBuilder) super.load(resourceUri);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestBuilder load(@Nullable Object model)
    {
        return (CardRequestBuilder) super.load(model);
    }

    @Override
    public CardRequestBuilder load(@Nullable String string)
    {
        return (CardRequestBuilder) super.load(string);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestBuilder M()
    {
        return (CardRequestBuilder) super.M();
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestBuilder N()
    {
        return (CardRequestBuilder) super.N();
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestBuilder O()
    {
        return (CardRequestBuilder) super.O();
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestBuilder P()
    {
        return (CardRequestBuilder) super.P();
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestBuilder S(int width, int height)
    {
        return (CardRequestBuilder) super.S(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestBuilder T(@DrawableRes int resourceId)
    {
        return (CardRequestBuilder) super.T(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestBuilder U(@NonNull Priority priority)
    {
        return (CardRequestBuilder) super.U(priority);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestBuilder Z(@NonNull u.g_2 option, @NonNull Object value)
    {
        return (CardRequestBuilder) super.Z(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestBuilder a0(@NonNull u.f_2 strategy)
    {
        return (CardRequestBuilder) super.a0(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestBuilder b0(float sizeMultiplier)
    {
        return (CardRequestBuilder) super.b0(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestBuilder c0(boolean flag)
    {
        return (CardRequestBuilder) super.c0(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestBuilder d0(@Nullable Resources.Theme theme)
    {
        return (CardRequestBuilder) super.d0(theme);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestBuilder g0(@NonNull u.l_2 transformation)
    {
        return (CardRequestBuilder) super.g0(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestBuilder i0(boolean flag)
    {
        return (CardRequestBuilder) super.i0(flag);
    }

}
