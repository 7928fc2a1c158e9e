// Stand-in for Firebase Analytics' AppMeasurementDynamiteService: a holds the runtime whose event
// interceptor DispatchRunnable kind 13 sets (no remote caller makes one here).
package com.google.android.gms.measurement.internal;

import analytics.AnalyticsRuntime;

public final class AppMeasurementDynamiteService {
    public AnalyticsRuntime a;
}
