// Bridge: the R8 name of Glide's GlideUrl, the URL model the generated request's L(...) loads.
package y2;

import com.bumptech.glide.load.model.GlideUrl;

public class a_2 extends GlideUrl {
    public a_2(String url) {
        super(url);
    }
}
