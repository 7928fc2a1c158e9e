// Bridge: the R8 name of Glide's RequestListener: a = onLoadFailed (R8 dropped the unused arguments),
// b = onResourceReady. Both answer false, so Glide still puts the result (or error) into the target.
package p3;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public interface f_2 extends RequestListener<Object> {
    void a(GlideException exception);

    void b(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource);

    @Override
    default boolean onLoadFailed(GlideException exception, Object model, Target<Object> target, boolean isFirstResource) {
        a(exception);
        return false;
    }

    @Override
    default boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource,
                                    boolean isFirstResource) {
        b(resource, model, target, dataSource, isFirstResource);
        return false;
    }
}
