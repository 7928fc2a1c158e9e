// Stand-in for the Firebase measurement logger as the upload side names it (same as analytics.AnalyticsLogger).
package app.core2;

import analytics.AnalyticsLogger;
import analytics.AnalyticsRuntime;

public final class Logger extends AnalyticsLogger {
    public Logger(AnalyticsRuntime runtime) {
        super(runtime);
    }
}
