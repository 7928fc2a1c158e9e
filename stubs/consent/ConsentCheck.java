// Stand-in for Firebase measurement's consent check: a check is pending while a value waits in the
// preferences, and ready once analytics-storage consent has been decided.
package consent;

import analytics.AnalyticsRuntime;
import analytics.ConsentSettings;

import android.text.TextUtils;

public final class ConsentCheck {
    public final Object owner;

    public ConsentCheck(AnalyticsRuntime runtime) {
        this.owner = runtime;
    }

    public boolean isPending() {
        return !TextUtils.isEmpty(((AnalyticsRuntime) owner).preferences.pendingValue.c());
    }

    public boolean isReady() {
        ConsentSettings consent = ((AnalyticsRuntime) owner).preferences.getConsent();
        return consent.analyticsStorage != null;
    }
}
