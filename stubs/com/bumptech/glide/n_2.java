// Bridge: the R8 name of Glide's RequestBuilder, each R8-named member mapped onto the real one:
// D = addListener, E_2 = apply, G_2 = clone, H = into(ImageView), J/K/L = load(Integer/String/GlideUrl),
// M = load(Object).
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ViewTarget;

public class n_2 extends RequestBuilder<Object> {
    protected n_2(Glide glide, RequestManager requestManager, Class resourceClass, Context context) {
        super(glide, requestManager, resourceClass, context);
    }

    public n_2 D(RequestListener<Object> listener) {
        return (n_2) addListener(listener);
    }

    public n_2 E_2(BaseRequestOptions<?> options) {
        return (n_2) apply(options);
    }

    // Reaches the library's clone directly, so a subclass's clone() may call it.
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
