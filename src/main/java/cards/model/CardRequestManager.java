package cards.model;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Makes every builder and stored option set use the card subclasses.
 */
public class CardRequestManager extends RequestManager
{

    public CardRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context)
    {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Every builder from this manager is a CardRequestBuilder. The casts in m(), n() and load()
     * hold only if super builds its builders through as().
     */
    @NonNull
    @Override
    public CardRequestBuilder as(@NonNull Class resourceClass)
    {
        return new CardRequestBuilder(glide, this, resourceClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestBuilder m()
    {
        return (CardRequestBuilder) super.m();
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestBuilder n()
    {
        return (CardRequestBuilder) super.n();
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestBuilder load(@Nullable Uri bitmap)
    {
        return (CardRequestBuilder) super.load(bitmap);
    }

    @Override
    public CardRequestBuilder load(@Nullable String url)
    {
        return (CardRequestBuilder) super.load(url);
    }

    /**
     * Options of any other L.f_2 type are copied into a new CardRequestOptions, so super.z only
     * ever receives a CardRequestOptions.
     */
    @Override
    protected void z(@NonNull L.f_2 toSet)
    {
        if (toSet instanceof CardRequestOptions)
            super.z(toSet);
        else
            super.z(new CardRequestOptions().a(toSet));
    }

}
