package startup;

import android.app.Activity;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import app.util.PrefsUtils;
import app.analytics.Analytics;

/**
 * Started on its own thread by AppTaskRunner (kind 1): loads the first StartApp interstitial, the
 * last fallback of AppTaskRunner.showAd, unless ads are removed. An instance is the load listener.
 */
public final class AdsInitializer implements Runnable, AdEventListener {
    public final Activity activity;

    // Kind 1 is its only kind, so it is not kept.
    public AdsInitializer(Activity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // With ads removed nothing is made or loaded, and Analytics.startAppAd is not set here.
        if (PrefsUtils.adsRemoved(activity)) {
            return;
        }
        StartAppAd startAppAd = new StartAppAd(activity);
        // Stored before loading so showAd can reach it; startAppLoaded tells whether it is ready
        // yet.
        Analytics.startAppAd = startAppAd;
        startAppAd.loadAd(this);
    }

    @Override
    public void onReceiveAd(Ad ad) {
        Analytics.startAppLoaded = true;
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        // A failed load leaves the ad stored but marked not ready.
        Analytics.startAppLoaded = false;
    }
}
