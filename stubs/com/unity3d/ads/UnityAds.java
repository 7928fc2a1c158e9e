// Stand-in for Unity Ads. Not rebuilt here: initialising succeeds, loading fetches nothing and
// reports no fill, and showing reports "not ready", so the app's listener carries on.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UnityAds() {
    }

    /**
     * Always completes; Unity Ads can report failure.
     */
    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        if (listener != null) {
            mainHandler.post(listener::onInitializationComplete);
        }
    }

    /**
     * Always NO_FILL; Unity Ads fetches an ad.
     */
    public static void load(String placementId, IUnityAdsLoadListener listener) {
        if (listener != null) {
            mainHandler.post(() -> listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No ad to load (stand-in)."));
        }
    }

    public static void show(Activity activity, String placementId, UnityAdsShowOptions options, IUnityAdsShowListener listener) {
        if (listener != null) {
            mainHandler.post(() -> listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "No ad loaded (stand-in)."));
        }
    }

    // Only the values the stand-in reports; the listeners' other two types need none.
    public enum UnityAdsInitializationError { }

    public enum UnityAdsLoadError { NO_FILL }

    public enum UnityAdsShowError { NOT_READY }

    public enum UnityAdsShowCompletionState { }
}
