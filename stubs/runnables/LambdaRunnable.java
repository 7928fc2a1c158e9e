// Stand-in for Firebase measurement's service-client lambdas (R8-merged kind class): kind 27 sends the
// default event parameters to the connected measurement service.
package runnables;

import analytics.AnalyticsRuntime;
import analytics.AppMetadata;
import analytics.MeasurementService;
import analytics.ServiceClient;

import android.os.Bundle;
import android.os.RemoteException;

public final class LambdaRunnable implements Runnable {
    public final ServiceClient client;
    public final AppMetadata metadata;
    public final Bundle bundle;
    public final int kind;

    public LambdaRunnable(ServiceClient client, AppMetadata metadata, Bundle bundle, int kind) {
        this.client = client;
        this.metadata = metadata;
        this.bundle = bundle;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The switch has only a default branch, so every kind, not only 27, sends the bundle here,
        // and the kind value is otherwise ignored.
        switch (kind) {
            default: {
                MeasurementService service = client.service;
                if (service == null) {
                    ((AnalyticsRuntime) client.owner).logger.error.message("default event parameters not sent");
                    return;
                }
                try {
                    service.setDefaultEventParameters(bundle, metadata);
                } catch (RemoteException e) {
                    ((AnalyticsRuntime) client.owner).logger.error.messageWithArg(e, "default event parameters not sent");
                }
            }
        }
    }
}
