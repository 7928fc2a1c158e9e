// Stand-in for Firebase Analytics' AppMeasurementDynamiteService: a holds the runtime; calls run on its
// worker (the event interceptor through DispatchRunnable kind 13).
package com.google.android.gms.measurement.internal;

import analytics.AnalyticsRuntime;
import analytics.EventInterceptor;

import app.task.DispatchRunnable;

import java.util.concurrent.Future;

public final class AppMeasurementDynamiteService {
    public final AnalyticsRuntime a;

    public AppMeasurementDynamiteService(AnalyticsRuntime runtime) {
        this.a = runtime;
    }

    public Future<?> setEventInterceptor(EventInterceptor interceptor) {
        return a.scheduler.post(new DispatchRunnable(interceptor, 13, this));
    }
}
