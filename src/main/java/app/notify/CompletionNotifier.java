package app.notify;

import app.core2.AppTaskRunner;

import host.FragmentHost;

/**
 * Tells the screen's ad manager that a conversion or a share has finished, so it may show an
 * interstitial on its own count; then (may be null) runs after the ad.
 */
public final class CompletionNotifier {
    public final AppTaskRunner adManager;

    public CompletionNotifier(AppTaskRunner adManager) {
        this.adManager = adManager;
    }

    /**
     * A conversion goes through maybeShowAd while a share uses countAdOpportunityWithCallback;
     * keep the two paths apart when changing either.
     */
    public final void onConversionDone(FragmentHost then) {
        this.adManager.maybeShowAd(then);
    }

    public final void onShareDone(FragmentHost then) {
        this.adManager.countAdOpportunityWithCallback(then);
    }
}
