package ads;

import android.app.Activity;

import adnet.AdMobInterstitial;

/** Loads the next AdMob interstitial after one was shown (UiActionRunnable kind 3). */
public final class AdLauncher {
    private AdLauncher() {
    }

    public static void launch(Activity activity) {
        // Only when no ad is held, so a held ad is never replaced by a second load.
        if (AdMobInterstitial.ad == null) {
            AdMobInterstitial.load(activity);
        }
    }
}
