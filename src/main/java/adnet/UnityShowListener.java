package adnet;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.consent.ReadyCallback;
import app.util.PrefsUtils;

/**
 * Listener of a shown Unity interstitial: when it ends or cannot show, the waiting user action goes
 * on and the next interstitial is loaded (unless ads were removed).
 */
public final class UnityShowListener implements IUnityAdsShowListener {
    public final Activity activity;
    public final ReadyCallback callback;

    public UnityShowListener(Activity activity, ReadyCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        // A failed show ends the same way as a finished one, so the waiting action always goes on.
        finish();
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        finish();
    }

    private void finish() {
        // With no callback only the reload below happens.
        if (callback != null) {
            callback.onReady();
        }
        // Requested only after the callback, so the waiting action never depends on the next load.
        if (!PrefsUtils.adsRemoved(activity)) {
            UnityAds.load(UnityInterstitial.PLACEMENT_ID, new UnityInterstitial());
        }
    }
}
