package app.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.startapp.sdk.adsbase.StartAppAd;

import app.util.PrefsUtils;

import startup.AdsInitializer;

import zalbezo.jpeg.xl.image.viewer.converter.R;

/**
 * The app's own small tracking helper (not Firebase): the "converted_update" flag that makes the
 * converted list reload, counters and last values kept in the preferences, the store page, and the
 * state of the StartApp interstitial that AppTaskRunner.showAd falls back to.
 */
public final class Analytics {
    /** Set when a StartApp interstitial has loaded; cleared when it is shown. */
    public static volatile boolean startAppLoaded;
    public static volatile StartAppAd startAppAd;

    private Analytics() {
    }

    /** Marks (or, with false, clears) that the converted files changed; ConvertedListFragment.onResume reads it. */
    public static void markChanged(Context context, boolean changed) {
        // Kept in the preferences, so the flag stays set until onResume reads and clears it, even
        // across screens.
        PrefsUtils.putBoolean(context, "converted_update", changed);
    }

    public static void logCount(int count, Context context, String key) {
        PrefsUtils.putInt(count, context, key);
    }

    /** Keeps the last value logged under the key, e.g. the last chosen conversion format. */
    public static void logEvent(Context context, String key, String value) {
        // apply writes to disk in the background, but the in-memory preferences hold the value at
        // once.
        PrefsUtils.prefs(context).edit().putString(key, value).apply();
    }

    /** Loads the next StartApp interstitial for the activity, after the last one closed. */
    public static void logActivity(Activity activity) {
        // A null activity does nothing, so callers need not check.
        if (activity == null) {
            return;
        }
        new AdsInitializer(activity, 1).run();
    }

    /** Opens the app's store page: in the store app when one takes it, else the web page. */
    public static void rateApp(Context context) {
        String packageName = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // With no app for market links the web page is used: the rate_us_play_store text followed
        // by the package name.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.rate_us_play_store) + packageName));
        }
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
