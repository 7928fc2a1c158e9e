// Bridge: the R8 name of Glide's RequestBuilder, each R8-named member mapped onto the real one. Options as
// in p3.g_2 (a = apply, c = centerCrop, d_3 = clone, e = decode, f = diskCacheStrategy, g = downsample,
// h = fitCenter, k = lock, l/m/n = optionalCenterCrop/optionalCenterInside/optionalFitCenter, p = override,
// q = centerInside, u = set, v = signature, w = circleCrop, x = theme, y = transform, B = transform(t,
// isRequired), C = dontTransform); the builder's own: D = addListener, E_2 = apply, G_2 = clone,
// H = into(ImageView), J/K/L = load(Integer/String/GlideUrl), M = load(Object).
package com.bumptech.glide;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.ViewTarget;

import p3.a_2;

public class n_2 extends RequestBuilder<Object> implements a_2 {
    protected n_2(Glide glide, RequestManager requestManager, Class resourceClass, Context context) {
        super(glide, requestManager, resourceClass, context);
    }

    public a_2 a(a_2 other) {
        return (a_2) apply((BaseRequestOptions<?>) other);
    }

    public a_2 C() {
        return (a_2) dontTransform();
    }

    public a_2 c() {
        return (a_2) centerCrop();
    }

    public n_2 D(p3.f_2 listener) {
        return (n_2) addListener(listener);
    }

    // Both clone names reach the library's clone directly, so a subclass's clone() may call them.
    public a_2 d_3() {
        return (n_2) super.clone();
    }

    public n_2 E_2(a_2 options) {
        return (n_2) apply((BaseRequestOptions<?>) options);
    }

    public a_2 e(Class resourceClass) {
        return (a_2) decode(resourceClass);
    }

    public a_2 f(b3.o_2 strategy) {
        return (a_2) diskCacheStrategy(strategy);
    }

    public n_2 G_2() {
        return (n_2) super.clone();
    }

    public a_2 g(i3.l_2 strategy) {
        return (a_2) downsample((DownsampleStrategy) strategy);
    }

    public ViewTarget<ImageView, Object> H(ImageView view) {
        return into(view);
    }

    public a_2 h() {
        return (a_2) fitCenter();
    }

    public n_2 J(Integer resourceId) {
        return (n_2) load(resourceId);
    }

    public n_2 K(String path) {
        return (n_2) load(path);
    }

    public a_2 k() {
        return (a_2) lock();
    }

    public n_2 L(y2.a_2 url) {
        return (n_2) load((Object) url);
    }

    public a_2 l() {
        return (a_2) optionalCenterCrop();
    }

    public n_2 M(Object model) {
        return (n_2) load(model);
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
