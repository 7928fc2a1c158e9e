// Bridge: the R8 name of Glide's RequestManager: a(class) = as (every builder is made here, so a subclass's
// a() hands out its own builders), b() = asDrawable, h() = asBitmap, o/p = load(Integer/String),
// r(options) = setRequestOptions; fields a, b = the protected glide and context.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class p_2 extends RequestManager {
    public final Glide a;
    public final Context b;

    public p_2(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
        a = glide;
        b = context;
    }

    public n_2 a(Class resourceClass) {
        return new n_2(a, this, resourceClass, b);
    }

    @Override
    public <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return (RequestBuilder) a(resourceClass);
    }

    public n_2 b() {
        return (n_2) (RequestBuilder) asDrawable();
    }

    public n_2 h() {
        return (n_2) (RequestBuilder) asBitmap();
    }

    public n_2 o(Integer resourceId) {
        return (n_2) (RequestBuilder) load(resourceId);
    }

    public n_2 p(String path) {
        return (n_2) (RequestBuilder) load(path);
    }

    public void r(RequestOptions options) {
        super.setRequestOptions(options);
    }

    // Glide sets the default options through here (from the constructor too), so they pass through r.
    @Override
    protected void setRequestOptions(RequestOptions options) {
        r(options);
    }
}
