// Stand-in for StartApp's SDK entry point. Not rebuilt here: init only records the app id.
package com.startapp.sdk.adsbase;

import android.content.Context;

public final class StartAppSDK {
    public static String appId;
    public static boolean returnAdsEnabled;

    private StartAppSDK() {
    }

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
        StartAppSDK.appId = appId;
        StartAppSDK.returnAdsEnabled = returnAdsEnabled;
    }
}
