// Bridge: the R8 name of Glide's RequestOptions: a = apply, b = autoClone, d_3 = clone; the options it shares
// with com.bumptech.glide.n_2 are mapped in p3.a_2.
package p3;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public class g_2 extends RequestOptions implements a_2 {
    public g_2 a(a_2 other) {
        return (g_2) apply((BaseRequestOptions<?>) other);
    }

    public a_2 b() {
        return (a_2) autoClone();
    }

    // Called by subclasses' clone(), so the library's clone is reached without going round again.
    public a_2 d_3() {
        return (g_2) super.clone();
    }
}
