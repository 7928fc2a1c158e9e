// Stand-in for measurement's service connection: a disconnect is handled on the worker through
// DispatchRunnable kind 10; a binder that is itself a MeasurementService is attached.
package analytics;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.task.DispatchRunnable;

public final class ServiceConnectionHandler implements ServiceConnection {
    public final ServiceClient client;

    public ServiceConnectionHandler(ServiceClient client) {
        this.client = client;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        if (binder instanceof MeasurementService) {
            client.runtime().scheduler.post(() -> client.connect((MeasurementService) binder));
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.runtime().scheduler.post(new DispatchRunnable(name, 10, this));
    }
}
