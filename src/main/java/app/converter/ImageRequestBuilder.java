package app.converter;

import android.content.res.Resources;

/**
 * Request builder whose overrides narrow each chained call's return type to this class.
 */
public final class ImageRequestBuilder extends com.bumptech.glide.n_2 {
    protected ImageRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class resourceClass, android.content.Context context) {
        super(glide, requestManager, resourceClass, context);
    }

    @Override
    public final ImageRequestBuilder dontTransform() {
        return (ImageRequestBuilder) super.dontTransform();
    }

    @Override
    public final com.bumptech.glide.n_2 D(com.bumptech.glide.request.RequestListener<Object> requestListener) {
        return (ImageRequestBuilder) super.D(requestListener);
    }

    @Override
    public final com.bumptech.glide.n_2 E_2(com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
        return (ImageRequestBuilder) super.E_2(requestOptions);
    }

    @Override
    public final com.bumptech.glide.n_2 G_2() {
        return (ImageRequestBuilder) super.G_2();
    }

    @Override
    public final com.bumptech.glide.n_2 J(Integer num) {
        return (ImageRequestBuilder) super.J(num);
    }

    /**
     * Both load overloads go through M, so string and URL sources are handled alike.
     */
    @Override
    public final com.bumptech.glide.n_2 K(String str) {
        return (ImageRequestBuilder) M(str);
    }

    @Override
    public final com.bumptech.glide.n_2 L(com.bumptech.glide.load.model.GlideUrl glideUrl) {
        return (ImageRequestBuilder) M(glideUrl);
    }

    @Override
    public final ImageRequestBuilder apply(com.bumptech.glide.request.BaseRequestOptions<?> other) {
        return (ImageRequestBuilder) super.apply(other);
    }

    @Override
    public final ImageRequestBuilder centerCrop() {
        return (ImageRequestBuilder) super.centerCrop();
    }

    @Override
    public final ImageRequestBuilder clone() {
        return (ImageRequestBuilder) super.G_2();
    }

    @Override
    public final ImageRequestBuilder decode(Class<?> resourceClass) {
        return (ImageRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public final ImageRequestBuilder diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        return (ImageRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public final ImageRequestBuilder downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {
        return (ImageRequestBuilder) super.downsample(downsampleStrategy);
    }

    @Override
    public final ImageRequestBuilder fitCenter() {
        return (ImageRequestBuilder) super.fitCenter();
    }

    /**
     * Locks this instance through super.lock() and returns it instead of a copy from super.
     */
    @Override
    public final ImageRequestBuilder lock() {
        super.lock();
        return this;
    }

    @Override
    public final ImageRequestBuilder optionalCenterCrop() {
        return (ImageRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public final ImageRequestBuilder optionalCenterInside() {
        return (ImageRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public final ImageRequestBuilder optionalFitCenter() {
        return (ImageRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public final ImageRequestBuilder override(int width, int height) {
        return (ImageRequestBuilder) super.override(width, height);
    }

    @Override
    public final ImageRequestBuilder centerInside() {
        return (ImageRequestBuilder) super.centerInside();
    }

    @Override
    public final <Y> ImageRequestBuilder set(com.bumptech.glide.load.Option<Y> option, Y value) {
        return (ImageRequestBuilder) super.set(option, value);
    }

    @Override
    public final ImageRequestBuilder signature(com.bumptech.glide.load.Key signature) {
        return (ImageRequestBuilder) super.signature(signature);
    }

    @Override
    public final ImageRequestBuilder circleCrop() {
        return (ImageRequestBuilder) super.circleCrop();
    }

    @Override
    public final ImageRequestBuilder theme(Resources.Theme theme) {
        return (ImageRequestBuilder) super.theme(theme);
    }

    @Override
    public final ImageRequestBuilder transform(com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation) {
        return (ImageRequestBuilder) super.transform(transformation);
    }
}
