/*
 * Glide request options whose chainable methods return ImageRequestOptions, so chains started from
 * this type keep it. Every override defers to RequestOptions and casts the result. The cast holds
 * because those methods return this object or a clone of it. ImageRequestManager stores its
 * options in this type and wraps plain RequestOptions through apply.
 */
package app.converter;

import android.content.res.Resources;

public final class ImageRequestOptions extends com.bumptech.glide.request.RequestOptions {

    @Override
    public final ImageRequestOptions dontTransform() {
        return (ImageRequestOptions) super.dontTransform();
    }

    @Override
    public final ImageRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> other) {
        // Copies the options set on other onto this object; ImageRequestManager relies on this to
        // turn a plain RequestOptions into this type.
        return (ImageRequestOptions) super.apply(other);
    }

    @Override
    public final ImageRequestOptions autoClone() {
        // Once auto-clone is on, each later change works on a clone of these options instead of
        // this object, so the stored options stay unchanged.
        return (ImageRequestOptions) super.autoClone();
    }

    @Override
    public final ImageRequestOptions clone() {
        // The clone has the same runtime class, so the cast holds, and changes to the clone leave
        // this object as it was.
        return (ImageRequestOptions) super.clone();
    }

    @Override
    public final ImageRequestOptions decode(Class<?> resourceClass) {
        return (ImageRequestOptions) super.decode(resourceClass);
    }

    @Override
    public final ImageRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (ImageRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public final ImageRequestOptions downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return (ImageRequestOptions) super.downsample(strategy);
    }

    @Override
    public final ImageRequestOptions fitCenter() {
        return (ImageRequestOptions) super.fitCenter();
    }

    /**
     * Locks this instance through super.lock() and returns it rather than the result of super, unlike
     * the other overrides.
     */
    @Override
    public final ImageRequestOptions lock() {
        super.lock();
        return this;
    }

    @Override
    public final ImageRequestOptions optionalCenterCrop() {
        return (ImageRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public final ImageRequestOptions optionalCenterInside() {
        return (ImageRequestOptions) super.optionalCenterInside();
    }

    @Override
    public final ImageRequestOptions optionalFitCenter() {
        return (ImageRequestOptions) super.optionalFitCenter();
    }

    @Override
    public final ImageRequestOptions override(int width, int height) {
        // Width and height are target pixels, such as 300 by 300, and replace the size taken from
        // the view.
        return (ImageRequestOptions) super.override(width, height);
    }

    @Override
    public final ImageRequestOptions centerInside() {
        return (ImageRequestOptions) super.centerInside();
    }

    @Override
    public final <Y> ImageRequestOptions set(com.bumptech.glide.load.Option<Y> option, Y value) {
        // The type parameter ties value to the option, so a mismatched value type is rejected at
        // compile time.
        return (ImageRequestOptions) super.set(option, value);
    }

    @Override
    public final ImageRequestOptions signature(com.bumptech.glide.load.Key signature) {
        return (ImageRequestOptions) super.signature(signature);
    }

    @Override
    public final ImageRequestOptions circleCrop() {
        return (ImageRequestOptions) super.circleCrop();
    }

    @Override
    public final ImageRequestOptions theme(Resources.Theme theme) {
        return (ImageRequestOptions) super.theme(theme);
    }

    @Override
    public final ImageRequestOptions transform(com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation) {
        return (ImageRequestOptions) super.transform(transformation);
    }
}
