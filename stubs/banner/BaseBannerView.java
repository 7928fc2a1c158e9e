// Stand-in for AdMob's BaseAdView. Not rebuilt here: the banner is a plain empty view of the ad
// size; loading fetches nothing and reports it loaded, so the app shows its ad container as usual.
package banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class BaseBannerView extends FrameLayout {
    public AdListener adListener;

    public BaseBannerView(Context context) {
        super(context);
    }

    // No ad is fetched, so the unit id is not needed.
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(BannerSize adSize) {
        setMinimumHeight((int) (adSize.heightDp * getResources().getDisplayMetrics().density));
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * AdMob throws if the size or unit id is unset; this checks neither.
     */
    public void loadAd(AdRequest request) {
        AdListener listener = adListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onAdLoaded);
        }
    }
}
