package app.converter;

/**
 * Hands out ImageRequestBuilder instances so requests from this manager keep the narrowed types.
 */
public final class ImageRequestManager extends com.bumptech.glide.p_2 {
    public ImageRequestManager(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode treeNode, android.content.Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final com.bumptech.glide.n_2 a(Class dataClass) {
        return new ImageRequestBuilder(a, this, dataClass, b);
    }

    @Override
    public final com.bumptech.glide.n_2 b() {
        return (ImageRequestBuilder) super.b();
    }

    @Override
    public final com.bumptech.glide.n_2 h() {
        return (ImageRequestBuilder) super.h();
    }

    @Override
    public final com.bumptech.glide.n_2 o(Integer resourceId) {
        return (ImageRequestBuilder) super.o(resourceId);
    }

    @Override
    public final com.bumptech.glide.n_2 p(String uri) {
        return (ImageRequestBuilder) super.p(uri);
    }

    /**
     * Options that are not ImageRequestOptions are wrapped in one before they are stored, so the
     * stored options always have that type.
     */
    @Override
    public final void r(com.bumptech.glide.request.RequestOptions requestOptions) {
        if (requestOptions instanceof ImageRequestOptions) {
            super.r(requestOptions);
        } else {
            super.r(new ImageRequestOptions().apply(requestOptions));
        }
    }
}
