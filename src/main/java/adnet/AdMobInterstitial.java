package adnet;

import android.app.Activity;

import banner.AdRequest;
import app.util.PrefsUtils;
import interstitial.Interstitial;

/**
 * The AdMob interstitial held for AppTaskRunner.showAd (first of its three ad networks). Nothing is
 * loaded once ads are removed. An instance is the load callback.
 */
public final class AdMobInterstitial extends Interstitial.LoadCallback {
    public static final String AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    /**
     * Static, so the loaded ad outlives the activity that asked for it; showAd reads both fields.
     */
    public static boolean loaded;
    public static Interstitial ad;

    public static void load(Activity activity) {
        if (PrefsUtils.adsRemoved(activity)) {
            return;
        }
        Interstitial.load(activity, AD_UNIT_ID, new AdRequest(new AdRequest.Builder()), new AdMobInterstitial());
    }

    @Override
    public void onAdLoaded(Interstitial loadedAd) {
        ad = loadedAd;
        loaded = true;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // A failed load clears the ad, so AdLauncher.launch sees null and loads again.
        ad = null;
        loaded = false;
    }
}
