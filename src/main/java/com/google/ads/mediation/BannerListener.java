package com.google.ads.mediation;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import banner.AdListener;

/**
 * The app's banner listener (kept in this GMA package): the ad container shows while a banner
 * is loaded and is hidden when none could be loaded, so it leaves no empty space.
 */
public final class BannerListener extends AdListener {
    public final RelativeLayout container;

    // Only the container changes with the banner; the activity is not kept.
    public BannerListener(Activity activity, RelativeLayout container) {
        this.container = container;
    }

    @Override
    public void onAdLoaded() {
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // GONE rather than INVISIBLE, so the container takes no layout space while no banner is
        // loaded. A later onAdLoaded shows it again.
        container.setVisibility(View.GONE);
    }
}
