package pa;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;

import app.core2.AppTaskRunner;
import app.util.PrefsUtils;

/**
 * Watches the action bar's menu for the ad host: when the menu closes (for example after "Remove
 * ads"), a banner still showing although ads are now removed is taken down by attaching the banner
 * again, which hides the container.
 */
public final class AdHostListener implements ActionBar.OnMenuVisibilityListener {
    public final AppTaskRunner adHelper;
    public final RelativeLayout container;

    public AdHostListener(AppTaskRunner adHelper, RelativeLayout container) {
        this.adHelper = adHelper;
        this.container = container;
    }

    @Override
    public void onMenuVisibilityChanged(boolean isVisible) {
        // target is taken as the activity. With a null target nothing happens.
        Activity activity = (Activity) adHelper.target;
        // A container that is not showing needs nothing, and without an activity the preference
        // cannot be read.
        if (!isVisible && activity != null && container.getVisibility() == View.VISIBLE && PrefsUtils.adsRemoved(activity)) {
            adHelper.loadBannerAd(container);
        }
    }
}
