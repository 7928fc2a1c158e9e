// Bridge: the R8 name of Glide's RequestOptions, each R8-named option mapped onto the real one (the same
// table as com.bumptech.glide.n_2): a = apply, b = autoClone, d_3 = clone, e = decode, f = diskCacheStrategy,
// g = downsample, h = fitCenter, k = lock, l/m/n = optionalCenterCrop/optionalCenterInside/optionalFitCenter,
// p = override, q = centerInside, u = set, v = signature, w = circleCrop, x = theme, y = transform,
// B = transform(t, isRequired), C = dontTransform.
package p3;

import android.content.res.Resources;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public class g_2 extends RequestOptions implements a_2 {
    public g_2 a(a_2 other) {
        return (g_2) apply((BaseRequestOptions<?>) other);
    }

    public a_2 b() {
        return (a_2) autoClone();
    }

    public a_2 C() {
        return (a_2) dontTransform();
    }

    // Called by subclasses' clone(), so the library's clone is reached without going round again.
    public a_2 d_3() {
        return (g_2) super.clone();
    }

    public a_2 e(Class resourceClass) {
        return (a_2) decode(resourceClass);
    }

    public a_2 f(b3.o_2 strategy) {
        return (a_2) diskCacheStrategy(strategy);
    }

    public a_2 g(i3.l_2 strategy) {
        return (a_2) downsample((DownsampleStrategy) strategy);
    }

    public a_2 h() {
        return (a_2) fitCenter();
    }

    public a_2 k() {
        return (a_2) lock();
    }

    public a_2 l() {
        return (a_2) optionalCenterCrop();
    }

    public a_2 m() {
        return (a_2) optionalCenterInside();
    }

    public a_2 n() {
        return (a_2) optionalFitCenter();
    }

    public a_2 p(int width, int height) {
        return (a_2) override(width, height);
    }

    public a_2 q() {
        return (a_2) centerInside();
    }

    public a_2 u(Option option, Object value) {
        return (a_2) set(option, value);
    }

    public a_2 v(z2.j_2 signature) {
        return (a_2) signature(signature);
    }

    public a_2 w() {
        return (a_2) circleCrop();
    }

    public a_2 x(Resources.Theme theme) {
        return (a_2) theme(theme);
    }

    public a_2 y(i3.d_2 transformation) {
        return (a_2) transform(transformation);
    }

    public a_2 B(i3.d_2 transformation, boolean isRequired) {
        return (a_2) (isRequired ? transform(transformation) : optionalTransform(transformation));
    }
}
