package com.google.ads.mediation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import adnet.AdMobInterstitial;
import app.consent.ReadyCallback;
import app.ui.UiActionRunnable;
import interstitial.Interstitial;

/**
 * The app's callback of a shown AdMob interstitial (kept in this GMA package): when the ad
 * closes or cannot show, the waiting user action goes on and a new interstitial is loaded
 * (UiActionRunnable kind 3 -> AdLauncher).
 */
public final class InterstitialShowCallback extends Interstitial.ShowCallback {
    public final Activity activity;
    public final ReadyCallback callback;

    public InterstitialShowCallback(Activity activity, ReadyCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(int errorCode) {
        finish();
    }

    /**
     * Both a closed ad and one that could not show end here, so the waiting user action goes on
     * either way.
     */
    private void finish() {
        // The used ad is dropped first. A null callback only skips resuming the action; the reload
        // still runs.
        AdMobInterstitial.ad = null;
        if (callback != null) {
            callback.onReady();
        }
        // The next load (kind 3) runs on the main thread, after this callback has returned.
        new Handler(Looper.getMainLooper()).post(new UiActionRunnable(this, 3));
    }
}
