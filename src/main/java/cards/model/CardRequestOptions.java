package cards.model;

import D.o_2;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;

import u.l_2;

import w.j_2;

@SuppressLint("CheckResult")
public final class CardRequestOptions extends L.f_2 implements Cloneable
{

    @NonNull
    @CheckResult
    @Override
    public CardRequestOptions U(@NonNull Priority priority)
    {
        return (CardRequestOptions) super.U(priority);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> CardRequestOptions Z(@NonNull u.g_2<Y> option, @NonNull Y value)
    {
        return (CardRequestOptions) super.Z(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestOptions a0(@NonNull u.f_2 strategy)
    {
        return (CardRequestOptions) super.a0(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestOptions b0(float sizeMultiplier)
    {
        return (CardRequestOptions) super.b0(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestOptions c0(boolean flag)
    {
        return (CardRequestOptions) super.c0(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestOptions d0(@Nullable Resources.Theme theme)
    {
        return (CardRequestOptions) super.d0(theme);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestOptions g0(@NonNull l_2<Bitmap> transformation)
    {
        return (CardRequestOptions) super.g0(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestOptions i0(boolean flag)
    {
        return (CardRequestOptions) super.i0(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestOptions a(@NonNull L.a_2<?> options)
    {
        return (CardRequestOptions) super.a(options);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestOptions b()
    {
        return (CardRequestOptions) super.b();
    }

    /**
     * Object.clone keeps the runtime class, so this cast holds for clones.
     */
    @NonNull
    @CheckResult
    @Override
    public CardRequestOptions clone()
    {
        return (CardRequestOptions) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestOptions d(@NonNull Class<?> resourceClass)
    {
        return (CardRequestOptions) super.d(resourceClass);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestOptions e(@NonNull j_2 diskCacheStrategy)
    {
        return (CardRequestOptions) super.e(diskCacheStrategy);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestOptions f(@NonNull o_2 downsampleStrategy)
    {
        return (CardRequestOptions) super.f(downsampleStrategy);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestOptions g(@Nullable Drawable drawable)
    {
        return (CardRequestOptions) super.g(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestOptions h(u.b_2 decodeFormat)
    {
        return (CardRequestOptions) super.h(decodeFormat);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestOptions M()
    {
        return (CardRequestOptions) super.M();
    }
    @NonNull
    @CheckResult
    @Override
    public CardRequestOptions N()
    {
        return (CardRequestOptions) super.N();
    }
    @NonNull
    @CheckResult
    @Override
    public CardRequestOptions O()
    {
        return (CardRequestOptions) super.O();
    }
    @NonNull
    @CheckResult
    @Override
    public CardRequestOptions P()
    {
        return (CardRequestOptions) super.P();
    }
    @NonNull
    @CheckResult
    @Override
    public CardRequestOptions S(int width, int height)
    {
        return (CardRequestOptions) super.S(width, height);
    }
    @NonNull

    @CheckResult
    @Override
    public CardRequestOptions T(@DrawableRes int resourceId)
    {
        return (CardRequestOptions) super.T(resourceId);
    }

}
