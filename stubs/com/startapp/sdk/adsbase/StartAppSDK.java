// Stand-in for StartApp's SDK entry point. Not rebuilt here: init has nothing to set up, as no ad is fetched.
package com.startapp.sdk.adsbase;

import android.content.Context;

public final class StartAppSDK {
    private StartAppSDK() {
    }

    /**
     * Empty here; StartApp's init starts its SDK.
     */
    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }
}
