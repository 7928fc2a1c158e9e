/*
 * Reacts to Unity Ads initialisation: success starts loading the interstitial placement, with a
 * new UnityInterstitial recording whether it loaded.
 */
package adnet;

import android.util.Log;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

/** Loads the first Unity interstitial once Unity Ads is initialised. */
public final class UnityInitListener implements IUnityAdsInitializationListener {
    @Override
    public void onInitializationComplete() {
        UnityAds.load(UnityInterstitial.PLACEMENT_ID, new UnityInterstitial());
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        // Nothing is loaded on this path, so UnityInterstitial.loaded is not set here.
        Log.w("UnityAds", "initialisation failed: " + error + " " + message);
    }
}
