package adnet;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

/**
 * State of the Unity interstitial (AppTaskRunner.showAd's second ad network); an instance is the
 * load listener of placement "Interstitial_Android".
 */
public final class UnityInterstitial implements IUnityAdsLoadListener {
    public static final String PLACEMENT_ID = "Interstitial_Android";
    /**
     * Static and shared by every listener instance; whichever instance reports last sets it, and a
     * failed load turns it back to false.
     */
    public static boolean loaded;
    public static Boolean testMode = Boolean.FALSE;

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        loaded = true;
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        loaded = false;
    }
}
