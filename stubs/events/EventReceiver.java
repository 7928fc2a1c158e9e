// Stand-in for Crashlytics' AnalyticsEventReceiver (breadcrumb / crashlytics-origin events).
package events;

import android.os.Bundle;

public interface EventReceiver {
    void onEvent(Bundle params, String name);
}
