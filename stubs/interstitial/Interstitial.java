// Stand-in for AdMob's InterstitialAd. Not rebuilt here: loading fetches nothing and reports no
// fill, so no interstitial is ever loaded; show() of an ad object shows nothing and reports it
// dismissed, so the app's callback carries on with the user's action.
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import banner.AdRequest;

public final class Interstitial {
    public ShowCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, LoadCallback loadCallback) {
        // Always fails, and posted to the main looper, so it never runs within load().
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdFailedToLoad(3));
    }

    public void setCallback(ShowCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        ShowCallback shown = callback;
        if (shown != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                shown.onAdShowedFullScreenContent();
                shown.onAdDismissedFullScreenContent();
            });
        }
    }

    // AdMob's InterstitialAdLoadCallback.
    public abstract static class LoadCallback {
        public abstract void onAdLoaded(Interstitial ad);

        public abstract void onAdFailedToLoad(int errorCode);
    }

    // AdMob's FullScreenContentCallback.
    public abstract static class ShowCallback {
        public void onAdShowedFullScreenContent() {
        }

        public void onAdDismissedFullScreenContent() {
        }

        public void onAdFailedToShowFullScreenContent(int errorCode) {
        }
    }
}
