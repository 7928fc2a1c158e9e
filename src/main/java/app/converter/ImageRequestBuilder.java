/*
 * Glide request builder whose chainable methods return ImageRequestBuilder instead of the base
 * RequestBuilder, so a chain of calls keeps this type to the end. Each override calls the
 * superclass method and casts the result. The casts hold because those methods return this builder
 * or a clone of it, and a clone keeps the runtime class. ImageRequestManager.as creates these
 * builders, which is also how the manager's asDrawable, asBitmap and load calls end up with this
 * type.
 */
package app.converter;

import android.content.res.Resources;

public final class ImageRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> {
    /**
     * Protected, so only code in this package or a subclass creates builders;
     * ImageRequestManager.as is where that happens.
     */
    protected ImageRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class<TranscodeType> resourceClass, android.content.Context context) {
        super(glide, requestManager, resourceClass, context);
    }

    @Override
    public final ImageRequestBuilder<TranscodeType> dontTransform() {
        // Drops the transformations set so far on this request.
        return (ImageRequestBuilder<TranscodeType>) super.dontTransform();
    }

    @Override
    public final ImageRequestBuilder<TranscodeType> addListener(com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
        return (ImageRequestBuilder<TranscodeType>) super.addListener(requestListener);
    }

    @Override
    public final ImageRequestBuilder<TranscodeType> load(Integer resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    /**
     * Both load overloads go through load(Object), so string and URL sources are handled alike.
     */
    @Override
    public final ImageRequestBuilder<TranscodeType> load(String path) {
        return (ImageRequestBuilder<TranscodeType>) load((Object) path);
    }

    /**
     * Not an override of the superclass; it adds a GlideUrl-typed overload with the narrowed
     * return type.
     */
    public final ImageRequestBuilder<TranscodeType> load(com.bumptech.glide.load.model.GlideUrl glideUrl) {
        return (ImageRequestBuilder<TranscodeType>) load((Object) glideUrl);
    }

    @Override
    public final ImageRequestBuilder<TranscodeType> apply(com.bumptech.glide.request.BaseRequestOptions<?> other) {
        // Merges the options from other into this request; options set in other replace matching
        // ones already here.
        return (ImageRequestBuilder<TranscodeType>) super.apply(other);
    }

    @Override
    public final ImageRequestBuilder<TranscodeType> centerCrop() {
        return (ImageRequestBuilder<TranscodeType>) super.centerCrop();
    }

    /**
     * Object.clone keeps the runtime class, so the copy is an ImageRequestBuilder and the cast
     * holds; the copy can be changed without touching this builder.
     */
    @Override
    public final ImageRequestBuilder<TranscodeType> clone() {
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public final ImageRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        return (ImageRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    public final ImageRequestBuilder<TranscodeType> diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        return (ImageRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public final ImageRequestBuilder<TranscodeType> downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {
        return (ImageRequestBuilder<TranscodeType>) super.downsample(downsampleStrategy);
    }

    @Override
    public final ImageRequestBuilder<TranscodeType> fitCenter() {
        return (ImageRequestBuilder<TranscodeType>) super.fitCenter();
    }

    /**
     * Locks this instance through super.lock() and returns it instead of a copy from super.
     */
    @Override
    public final ImageRequestBuilder<TranscodeType> lock() {
        super.lock();
        return this;
    }

    @Override
    public final ImageRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public final ImageRequestBuilder<TranscodeType> optionalCenterInside() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public final ImageRequestBuilder<TranscodeType> optionalFitCenter() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    public final ImageRequestBuilder<TranscodeType> override(int width, int height) {
        // Fixes the target size in pixels, for example 200 by 100, instead of the size measured
        // from the target view.
        return (ImageRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    public final ImageRequestBuilder<TranscodeType> centerInside() {
        return (ImageRequestBuilder<TranscodeType>) super.centerInside();
    }

    @Override
    public final <Y> ImageRequestBuilder<TranscodeType> set(com.bumptech.glide.load.Option<Y> option, Y value) {
        return (ImageRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public final ImageRequestBuilder<TranscodeType> signature(com.bumptech.glide.load.Key signature) {
        return (ImageRequestBuilder<TranscodeType>) super.signature(signature);
    }

    @Override
    public final ImageRequestBuilder<TranscodeType> circleCrop() {
        return (ImageRequestBuilder<TranscodeType>) super.circleCrop();
    }

    @Override
    public final ImageRequestBuilder<TranscodeType> theme(Resources.Theme theme) {
        return (ImageRequestBuilder<TranscodeType>) super.theme(theme);
    }

    @Override
    public final ImageRequestBuilder<TranscodeType> transform(com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.transform(transformation);
    }
}
