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
    public final p3.a_2 C() {
        return (ImageRequestBuilder) super.C();
    }

    @Override
    public final com.bumptech.glide.n_2 D(com.bumptech.glide.request.RequestListener<Object> requestListener) {
        return (ImageRequestBuilder) super.D(requestListener);
    }

    @Override
    public final com.bumptech.glide.n_2 E_2(p3.a_2 requestOptions) {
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

    /**
     * a is routed to E_2, so merging options and applying options take the same path.
     */
    @Override
    public final p3.a_2 a(p3.a_2 other) {
        return (ImageRequestBuilder) super.E_2(other);
    }

    @Override
    public final p3.a_2 c() {
        return (ImageRequestBuilder) super.c();
    }

    /**
     * clone and d_3 both delegate to G_2.
     */
    @Override
    public final ImageRequestBuilder clone() {
        return (ImageRequestBuilder) super.G_2();
    }

    @Override
    public final p3.a_2 d_3() {
        return (ImageRequestBuilder) super.G_2();
    }

    @Override
    public final p3.a_2 e(Class resourceClass) {
        return (ImageRequestBuilder) super.e(resourceClass);
    }

    @Override
    public final p3.a_2 f(com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        return (ImageRequestBuilder) super.f(diskCacheStrategy);
    }

    @Override
    public final p3.a_2 g(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {
        return (ImageRequestBuilder) super.g(downsampleStrategy);
    }

    @Override
    public final p3.a_2 h() {
        return (ImageRequestBuilder) super.h();
    }

    /**
     * Locks this instance through super.k() and returns it instead of a copy from super.
     */
    @Override
    public final p3.a_2 k() {
        super.k();
        return this;
    }

    @Override
    public final p3.a_2 l() {
        return (ImageRequestBuilder) super.l();
    }

    @Override
    public final p3.a_2 m() {
        return (ImageRequestBuilder) super.m();
    }

    @Override
    public final p3.a_2 n() {
        return (ImageRequestBuilder) super.n();
    }

    @Override
    public final p3.a_2 p(int first, int second) {
        return (ImageRequestBuilder) super.p(first, second);
    }

    @Override
    public final p3.a_2 q() {
        return (ImageRequestBuilder) super.q();
    }

    @Override
    public final p3.a_2 u(com.bumptech.glide.load.Option option, Object value) {
        return (ImageRequestBuilder) super.u(option, value);
    }

    @Override
    public final p3.a_2 v(com.bumptech.glide.load.Key strategy) {
        return (ImageRequestBuilder) super.v(strategy);
    }

    @Override
    public final p3.a_2 w() {
        return (ImageRequestBuilder) super.w();
    }

    @Override
    public final p3.a_2 x(Resources.Theme theme) {
        return (ImageRequestBuilder) super.x(theme);
    }

    /**
     * Routes through B with true rather than through super.y.
     */
    @Override
    public final p3.a_2 y(com.bumptech.glide.load.resource.bitmap.BitmapTransformation scaleType) {
        return (ImageRequestBuilder) B(scaleType, true);
    }
}
