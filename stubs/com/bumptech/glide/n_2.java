// Bridge: the R8 name of Glide's RequestBuilder, each R8-named member mapped onto the real one: a = apply,
// c = centerCrop, d_3 = clone (the options it shares with p3.g_2 are mapped in p3.a_2); the builder's own:
// D = addListener, E_2 = apply, G_2 = clone, H = into(ImageView), J/K/L = load(Integer/String/GlideUrl),
// M = load(Object).
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ViewTarget;

import p3.a_2;

public class n_2 extends RequestBuilder<Object> implements a_2 {
    protected n_2(Glide glide, RequestManager requestManager, Class resourceClass, Context context) {
        super(glide, requestManager, resourceClass, context);
    }

    public a_2 a(a_2 other) {
        return (a_2) apply((BaseRequestOptions<?>) other);
    }

    public a_2 c() {
        return (a_2) centerCrop();
    }

    public n_2 D(RequestListener<Object> listener) {
        return (n_2) addListener(listener);
    }

    // Both clone names reach the library's clone directly, so a subclass's clone() may call them.
    public a_2 d_3() {
        return (n_2) super.clone();
    }

    public n_2 E_2(a_2 options) {
        return (n_2) apply((BaseRequestOptions<?>) options);
    }

    public n_2 G_2() {
        return (n_2) super.clone();
    }

    public ViewTarget<ImageView, Object> H(ImageView view) {
        return into(view);
    }

    public n_2 J(Integer resourceId) {
        return (n_2) load(resourceId);
    }

    public n_2 K(String path) {
        return (n_2) load(path);
    }

    public n_2 L(GlideUrl url) {
        return (n_2) load((Object) url);
    }

    public n_2 M(Object model) {
        return (n_2) load(model);
    }
}
