// Stand-in for measurement's service client: talks to the measurement service when one is connected;
// there is no remote service to bind, so work waits in the local store until connect() attaches one.
package analytics;

import android.content.ComponentName;
import android.os.RemoteException;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

public final class ServiceClient extends Component {
    public volatile MeasurementService service;
    public long lastUsedTime;

    public ServiceClient(AnalyticsRuntime runtime) {
        super(runtime);
    }

    public void connect(MeasurementService connected) {
        checkOnWorker();
        service = connected;
        LocalStore store = runtime().localStore;
        ArrayList<Runnable> waiting = new ArrayList<>(store.pending);
        store.pending.clear();
        for (Runnable runnable : waiting) {
            runnable.run();
        }
    }

    public static void onDisconnected(ServiceClient client, ComponentName name) {
        client.checkOnWorker();
        if (client.service != null) {
            client.service = null;
            client.runtime().logger.verbose.messageWithArg(name, "Disconnected from device MeasurementService");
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
                runtime().logger.error.messageWithArg(e, "Failed to reset data on the service");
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

    public AppMetadata buildMetadata(boolean withInstanceId) {
        AppIdentity identity = runtime().getIdentity();
        String instanceId = withInstanceId ? runtime().preferences.appInstanceIdValue.c() : null;
        return new AppMetadata(identity.packageName, identity.gmpAppId, identity.admobAppId, instanceId, runtime().isEnabled());
    }

    public void onServiceUsed() {
        lastUsedTime = SystemClock.elapsedRealtime();
    }
}
