// Bridge: the R8 name of Glide's BaseRequestOptions. The real RequestBuilder and RequestOptions both extend
// BaseRequestOptions, so the R8-named bridges n_2 and g_2 share this name as an interface, whose defaults map
// the R8-named options both have onto the real ones: C = dontTransform, e = decode, f = diskCacheStrategy,
// g = downsample, h = fitCenter, k = lock, l/m/n = optionalCenterCrop/optionalCenterInside/optionalFitCenter,
// p = override, q = centerInside, u = set, v = signature, w = circleCrop, x = theme, y = transform,
// B = transform(t, isRequired).
package p3;

import android.content.res.Resources;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

public interface a_2 {

    private BaseRequestOptions<?> options() {
        return (BaseRequestOptions<?>) this;
    }

    default a_2 C() {
        return (a_2) options().dontTransform();
    }

    default a_2 e(Class resourceClass) {
        return (a_2) options().decode(resourceClass);
    }

    default a_2 f(DiskCacheStrategy strategy) {
        return (a_2) options().diskCacheStrategy(strategy);
    }

    default a_2 g(DownsampleStrategy strategy) {
        return (a_2) options().downsample(strategy);
    }

    default a_2 h() {
        return (a_2) options().fitCenter();
    }

    default a_2 k() {
        return (a_2) options().lock();
    }

    default a_2 l() {
        return (a_2) options().optionalCenterCrop();
    }

    default a_2 m() {
        return (a_2) options().optionalCenterInside();
    }

    default a_2 n() {
        return (a_2) options().optionalFitCenter();
    }

    default a_2 p(int width, int height) {
        return (a_2) options().override(width, height);
    }

    default a_2 q() {
        return (a_2) options().centerInside();
    }

    default a_2 u(Option option, Object value) {
        return (a_2) options().set(option, value);
    }

    default a_2 v(Key signature) {
        return (a_2) options().signature(signature);
    }

    default a_2 w() {
        return (a_2) options().circleCrop();
    }

    default a_2 x(Resources.Theme theme) {
        return (a_2) options().theme(theme);
    }

    default a_2 y(BitmapTransformation transformation) {
        return (a_2) options().transform(transformation);
    }

    default a_2 B(BitmapTransformation transformation, boolean isRequired) {
        return (a_2) (isRequired ? options().transform(transformation) : options().optionalTransform(transformation));
    }
}
