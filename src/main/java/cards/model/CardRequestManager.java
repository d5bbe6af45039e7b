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
import com.bumptech.glide.request.RequestOptions;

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
     * Every builder from this manager is a CardRequestBuilder. The casts in asBitmap(),
     * asDrawable() and load() hold only if super builds its builders through as().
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
    public CardRequestBuilder asBitmap()
    {
        return (CardRequestBuilder) super.asBitmap();
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestBuilder asDrawable()
    {
        return (CardRequestBuilder) super.asDrawable();
    }

    @NonNull
    @CheckResult
    @Override
    public CardRequestBuilder load(@Nullable Uri uri)
    {
        return (CardRequestBuilder) super.load(uri);
    }

    @Override
    public CardRequestBuilder load(@Nullable String url)
    {
        return (CardRequestBuilder) super.load(url);
    }

    /**
     * Options of any other RequestOptions type are copied into a new CardRequestOptions, so
     * super.setRequestOptions only ever receives a CardRequestOptions.
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet)
    {
        if (toSet instanceof CardRequestOptions)
            super.setRequestOptions(toSet);
        else
            super.setRequestOptions(new CardRequestOptions().apply(toSet));
    }

}
