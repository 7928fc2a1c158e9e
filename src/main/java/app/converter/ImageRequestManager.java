/*
 * Glide request manager that hands out ImageRequestBuilder and keeps its request options as
 * ImageRequestOptions. Overriding as() is what makes the other typed calls work. The superclass
 * builds its drawable, bitmap and load requests through as(), so the casts in the narrowed
 * overrides here hold.
 */
package app.converter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class ImageRequestManager extends com.bumptech.glide.RequestManager {
    public ImageRequestManager(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode treeNode, android.content.Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final <ResourceType> ImageRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // Each call makes a new builder bound to this manager, its Glide instance and its context,
        // for the requested resource class.
        return new ImageRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public final ImageRequestBuilder<Drawable> asDrawable() {
        return (ImageRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public final ImageRequestBuilder<Bitmap> asBitmap() {
        return (ImageRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public final ImageRequestBuilder<Drawable> load(Integer resourceId) {
        return (ImageRequestBuilder<Drawable>) super.load(resourceId);
    }

    @Override
    public final ImageRequestBuilder<Drawable> load(String uri) {
        return (ImageRequestBuilder<Drawable>) super.load(uri);
    }

    /**
     * Options that are not ImageRequestOptions are wrapped in one before they are stored, so the
     * stored options always have that type. Glide sets the default options through here, from the
     * constructor too.
     */
    @Override
    protected final void setRequestOptions(com.bumptech.glide.request.RequestOptions requestOptions) {
        if (requestOptions instanceof ImageRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            // For example, Glide's default RequestOptions become a new ImageRequestOptions with
            // those options applied to it.
            super.setRequestOptions(new ImageRequestOptions().apply(requestOptions));
        }
    }
}
