/*
 * Subclasses Glide's request builder so that every chained option call returns a
 * CardRequestBuilder instead of the base type. Each override forwards to the matching
 * RequestBuilder method and casts the result, which holds only while the superclass returns this
 * builder or a clone of it. CardRequestManager.as() creates these builders. The base class is used
 * as a raw type, so the resource type is carried by transcodeClass at runtime rather than checked
 * by the compiler.
 */
package cards.model;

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
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

@SuppressLint("CheckResult")
public class CardRequestBuilder extends RequestBuilder implements Cloneable
{

    /**
     * Package-private, so only code in cards.model, such as CardRequestManager.as(), can build
     * one.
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
    public CardRequestBuilder listener(@Nullable RequestListener listener)
    {
        return (CardRequestBuilder) super.listener(listener);
    }

    @Override
    public CardRequestBuilder apply(@NonNull BaseRequestOptions requestOptions)
    {
        return (CardRequestBuilder) super.apply(requestOptions);
    }

    /**
     * Cloneable lets clone() return this subtype; the cast holds as long as super.clone() keeps
     * the runtime class, as Object.clone does.
     */
    @Override
    public CardRequestBuilder clone()
    {
        return (CardRequestBuilder) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestBuilder decode(@NonNull Class resourceClass)
    {
        return (CardRequestBuilder) super.decode(resourceClass);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestBuilder diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy)
    {
        return (CardRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestBuilder downsample(@NonNull DownsampleStrategy downsampleStrategy)
    {
        return (CardRequestBuilder) super.downsample(downsampleStrategy);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestBuilder error(@Nullable Drawable drawable)
    {
        return (CardRequestBuilder) super.error(drawable);
    }

    /**
     * Java picks among the three load overloads by the argument's static type, so a Uri reaches
     * this one and any other non-String object reaches the Object overload.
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
    public CardRequestBuilder optionalCenterCrop()
    {
        return (CardRequestBuilder) super.optionalCenterCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestBuilder optionalCenterInside()
    {
        return (CardRequestBuilder) super.optionalCenterInside();
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestBuilder optionalCircleCrop()
    {
        return (CardRequestBuilder) super.optionalCircleCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestBuilder optionalFitCenter()
    {
        return (CardRequestBuilder) super.optionalFitCenter();
    }

    /**
     * Both sizes are in pixels and are forwarded unchanged; Glide then loads at that size instead
     * of the target view's size.
     */
    @NonNull
    @CheckResult
    @Override
    public CardRequestBuilder override(int width, int height)
    {
        return (CardRequestBuilder) super.override(width, height);
    }

    /**
     * Takes a drawable resource id that is shown while the load is pending.
     */
    @NonNull
    @CheckResult
    @Override
    public CardRequestBuilder placeholder(@DrawableRes int resourceId)
    {
        return (CardRequestBuilder) super.placeholder(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestBuilder priority(@NonNull Priority priority)
    {
        return (CardRequestBuilder) super.priority(priority);
    }

    /**
     * Uses raw Option and Object types, unlike the generic set in CardRequestOptions, so the
     * value's type is not matched to the option at compile time.
     */
    @NonNull
    @CheckResult
    @Override
    public CardRequestBuilder set(@NonNull Option option, @NonNull Object value)
    {
        return (CardRequestBuilder) super.set(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestBuilder signature(@NonNull Key signature)
    {
        return (CardRequestBuilder) super.signature(signature);
    }

    /**
     * The multiplier scales the target size before decoding; Glide expects a value between 0 and
     * 1.
     */
    @NonNull
    @CheckResult
    @Override
    public CardRequestBuilder sizeMultiplier(float sizeMultiplier)
    {
        return (CardRequestBuilder) super.sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestBuilder skipMemoryCache(boolean flag)
    {
        return (CardRequestBuilder) super.skipMemoryCache(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestBuilder theme(@Nullable Resources.Theme theme)
    {
        return (CardRequestBuilder) super.theme(theme);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestBuilder transform(@NonNull Transformation transformation)
    {
        return (CardRequestBuilder) super.transform(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestBuilder useAnimationPool(boolean flag)
    {
        return (CardRequestBuilder) super.useAnimationPool(flag);
    }

}
