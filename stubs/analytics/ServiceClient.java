// Stand-in for measurement's service client: talks to the measurement service when one is connected;
// there is no remote service to bind, so none is ever connected and work waits in the local store.
package analytics;

import android.content.ComponentName;
import android.os.RemoteException;
import android.os.SystemClock;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

public final class ServiceClient extends Component {
    public volatile MeasurementService service;
    public long lastUsedTime;

    public ServiceClient(AnalyticsRuntime runtime) {
        super(runtime);
    }

    public static void onDisconnected(ServiceClient client, ComponentName name) {
        client.checkOnWorker();
        if (client.service != null) {
            client.service = null;
            client.runtime().logger.verbose.messageWithArg(name, "measurement service gone");
        }
    }

    public void reconnect() {
        service = null;
    }

    public void runWhenConnected(Runnable runnable) {
        checkOnWorker();
        if (service != null) {
            runnable.run();
        } else {
            runtime().localStore.pending.add(runnable);
        }
    }

    /** Asks the service to drop the data it holds for this app. */
    public void resetData() {
        AppMetadata metadata = buildMetadata(false);
        runWhenConnected(() -> {
            try {
                service.resetData(metadata);
            } catch (RemoteException e) {
                runtime().logger.error.messageWithArg(e, "service could not drop the data");
            }
        });
    }

    /** The app instance id, made here (as the service would) when analytics storage is granted. */
    public void fetchAppInstanceId(AtomicReference reference) {
        PreferenceStore store = runtime().preferences;
        String id = store.appInstanceIdValue.c();
        if (id == null && store.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
            id = UUID.randomUUID().toString().replace("-", "");
            store.appInstanceIdValue.d(id);
        }
        runtime().eventApi.cachedAppInstanceId.set(id);
        synchronized (reference) {
            reference.set(id);
            reference.notifyAll();
        }
    }

    /** The metadata never carries the app instance id here (withInstanceId is only ever false). */
    public AppMetadata buildMetadata(boolean withInstanceId) {
        return new AppMetadata(runtime().getIdentity().packageName);
    }

    public void onServiceUsed() {
        lastUsedTime = SystemClock.elapsedRealtime();
    }
}
