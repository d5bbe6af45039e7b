/*
 * Subclasses Glide's RequestOptions so each option call returns CardRequestOptions and chains keep
 * the subtype. Every method forwards to the superclass and casts the result.
 * CardRequestManager.setRequestOptions wraps any other RequestOptions into a new instance through
 * apply(), so the manager's default options are of this type.
 */
package cards.model;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

@SuppressLint("CheckResult")
public final class CardRequestOptions extends RequestOptions implements Cloneable
{

    @NonNull
    @CheckResult
    @Override
    public CardRequestOptions priority(@NonNull Priority priority)
    {
        return (CardRequestOptions) super.priority(priority);
    }

    /**
     * The type parameter Y ties the value to the option, so passing an Option<Integer> with a
     * String fails to compile.
     */
    @NonNull
    @CheckResult
    @Override
    public <Y> CardRequestOptions set(@NonNull Option<Y> option, @NonNull Y value)
    {
        return (CardRequestOptions) super.set(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestOptions signature(@NonNull Key signature)
    {
        return (CardRequestOptions) super.signature(signature);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestOptions sizeMultiplier(float sizeMultiplier)
    {
        return (CardRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestOptions skipMemoryCache(boolean flag)
    {
        return (CardRequestOptions) super.skipMemoryCache(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestOptions theme(@Nullable Resources.Theme theme)
    {
        return (CardRequestOptions) super.theme(theme);
    }

    /**
     * Only Bitmap transformations are accepted here, matching the superclass signature.
     */
    @NonNull
    @CheckResult
    @Override
    public CardRequestOptions transform(@NonNull Transformation<Bitmap> transformation)
    {
        return (CardRequestOptions) super.transform(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestOptions useAnimationPool(boolean flag)
    {
        return (CardRequestOptions) super.useAnimationPool(flag);
    }

    /**
     * Merges the given options into this instance; CardRequestManager calls it on a fresh
     * CardRequestOptions to copy plain RequestOptions over.
     */
    @NonNull
    @CheckResult
    @Override
    public CardRequestOptions apply(@NonNull BaseRequestOptions<?> options)
    {
        return (CardRequestOptions) super.apply(options);
    }

    /**
     * With autoClone, a later change to locked options is made on a clone, and the cast below
     * expects that clone to remain a CardRequestOptions.
     */
    @NonNull
    @CheckResult
    @Override
    public CardRequestOptions autoClone()
    {
        return (CardRequestOptions) super.autoClone();
    }

    /**
     * The class is final and Cloneable, so clone() returns a CardRequestOptions as long as
     * super.clone() keeps the runtime class, as Object.clone does.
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
    public CardRequestOptions decode(@NonNull Class<?> resourceClass)
    {
        return (CardRequestOptions) super.decode(resourceClass);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy)
    {
        return (CardRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy)
    {
        return (CardRequestOptions) super.downsample(downsampleStrategy);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestOptions error(@Nullable Drawable drawable)
    {
        return (CardRequestOptions) super.error(drawable);
    }

    /**
     * Chooses the bitmap decode format; DecodeFormat values trade memory use against colour depth.
     */
    @NonNull
    @CheckResult
    @Override
    public CardRequestOptions format(DecodeFormat decodeFormat)
    {
        return (CardRequestOptions) super.format(decodeFormat);
    }

    /**
     * The optional transforms apply only to resource types that have a matching transformation and
     * are skipped for other types instead of failing.
     */
    @NonNull
    @CheckResult
    @Override
    public CardRequestOptions optionalCenterCrop()
    {
        return (CardRequestOptions) super.optionalCenterCrop();
    }
    @NonNull
    @CheckResult
    @Override
    public CardRequestOptions optionalCenterInside()
    {
        return (CardRequestOptions) super.optionalCenterInside();
    }
    @NonNull
    @CheckResult
    @Override
    public CardRequestOptions optionalCircleCrop()
    {
        return (CardRequestOptions) super.optionalCircleCrop();
    }
    @NonNull
    @CheckResult
    @Override
    public CardRequestOptions optionalFitCenter()
    {
        return (CardRequestOptions) super.optionalFitCenter();
    }
    /**
     * Width and height are in pixels; the loaded image is sized to them instead of to the target
     * view.
     */
    @NonNull
    @CheckResult
    @Override
    public CardRequestOptions override(int width, int height)
    {
        return (CardRequestOptions) super.override(width, height);
    }
    /**
     * Takes a drawable resource id that is shown while a request loads.
     */
    @NonNull

    @CheckResult
    @Override
    public CardRequestOptions placeholder(@DrawableRes int resourceId)
    {
        return (CardRequestOptions) super.placeholder(resourceId);
    }

}
