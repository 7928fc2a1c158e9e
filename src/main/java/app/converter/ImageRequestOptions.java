package app.converter;

import android.content.res.Resources;

/**
 * Overrides each chained option call only to narrow the return type, so calls stay typed as this
 * class.
 */
public final class ImageRequestOptions extends p3.g_2 {

    @Override
    public final p3.a_2 C() {
        return (ImageRequestOptions) super.C();
    }

    @Override
    public final ImageRequestOptions a(p3.a_2 other) {
        return (ImageRequestOptions) super.a(other);
    }

    @Override
    public final p3.a_2 b() {
        return (ImageRequestOptions) super.b();
    }

    /**
     * clone delegates to d_3, so both return the same kind of copy.
     */
    @Override
    public final ImageRequestOptions clone() {
        return (ImageRequestOptions) super.d_3();
    }

    @Override
    public final p3.a_2 d_3() {
        return (ImageRequestOptions) super.d_3();
    }

    @Override
    public final p3.a_2 e(Class cls) {
        return (ImageRequestOptions) super.e(cls);
    }

    @Override
    public final p3.a_2 f(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (ImageRequestOptions) super.f(strategy);
    }

    @Override
    public final p3.a_2 g(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return (ImageRequestOptions) super.g(strategy);
    }

    @Override
    public final p3.a_2 h() {
        return (ImageRequestOptions) super.h();
    }

    /**
     * Locks this instance through super.k() and returns it rather than the result of super, unlike the
     * other overrides.
     */
    @Override
    public final p3.a_2 k() {
        super.k();
        return this;
    }

    @Override
    public final p3.a_2 l() {
        return (ImageRequestOptions) super.l();
    }

    @Override
    public final p3.a_2 m() {
        return (ImageRequestOptions) super.m();
    }

    @Override
    public final p3.a_2 n() {
        return (ImageRequestOptions) super.n();
    }

    @Override
    public final p3.a_2 p(int first, int second) {
        return (ImageRequestOptions) super.p(first, second);
    }

    @Override
    public final p3.a_2 q() {
        return (ImageRequestOptions) super.q();
    }

    @Override
    public final p3.a_2 u(com.bumptech.glide.load.Option option, Object value) {
        return (ImageRequestOptions) super.u(option, value);
    }

    @Override
    public final p3.a_2 v(com.bumptech.glide.load.Key option) {
        return (ImageRequestOptions) super.v(option);
    }

    @Override
    public final p3.a_2 w() {
        return (ImageRequestOptions) super.w();
    }

    @Override
    public final p3.a_2 x(Resources.Theme theme) {
        return (ImageRequestOptions) super.x(theme);
    }

    /**
     * Routes through B with true rather than through super.y.
     */
    @Override
    public final p3.a_2 y(com.bumptech.glide.load.resource.bitmap.BitmapTransformation scaleType) {
        return (ImageRequestOptions) B(scaleType, true);
    }
}
