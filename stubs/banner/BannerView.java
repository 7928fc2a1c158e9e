// Stand-in for AdMob's AdView (banner). Not rebuilt here.
package banner;

import android.content.Context;

public final class BannerView extends BaseBannerView {
    public BannerView(Context context) {
        super(context);
    }
}
