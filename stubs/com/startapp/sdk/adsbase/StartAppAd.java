// Stand-in for StartApp's interstitial (StartAppAd). Not rebuilt here: loading fetches nothing and
// reports no ad, and showing reports "not displayed", so the app's listener carries on.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public final class StartAppAd extends Ad {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public StartAppAd(Context context) {
    }

    /**
     * Always reports no ad; StartApp itself fetches one.
     */
    public void loadAd(AdEventListener listener) {
        if (listener != null) {
            mainHandler.post(() -> listener.onFailedToReceiveAd(this));
        }
    }

    public boolean showAd(AdDisplayListener listener) {
        if (listener != null) {
            mainHandler.post(() -> listener.adNotDisplayed(this));
        }
        return false;
    }
}
