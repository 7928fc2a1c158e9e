// Stand-in for measurement's upload manager: set up on the worker through DispatchRunnable kind 12;
// keeps conditional properties and runs tasks queued behind uploads (kind 11). app.core2.MeasurementService
// is the concrete one, with the upload queue.
package analytics;

import app.core2.MeasurementRuntime;
import app.task.DispatchRunnable;

import com.google.android.gms.common.util.Clock;

import java.util.ArrayList;
import java.util.concurrent.Future;

public abstract class UploadManager {
    public final AnalyticsRuntime runtime;
    public final MetadataProvider metadataProvider = new MetadataProvider();
    public int expectedUploadComponents;
    public int initializedUploadComponents;
    public boolean initialized;
    public boolean uploading;
    public ArrayList<Runnable> pendingTasks;

    public ConnectionReceiver connectionReceiver;
    public Database database;
    public UploadState uploadState;
    public AnalyticsStore analyticsStore;
    public UploadAlarm uploadAlarm;
    public SessionStore sessionStore;
    public UploadScheduler uploadScheduler;

    protected UploadManager(AnalyticsRuntime runtime) {
        this.runtime = runtime;
    }

    /** Sets up the upload parts on the worker and starts. */
    public Future<?> setUp() {
        return getScheduler().post(new DispatchRunnable(null, 12, this));
    }

    public abstract void scheduleNextUpload();

    public void start() {
        scheduleNextUpload();
    }

    public static void requireInitialized(Object component) {
        MeasurementRuntime.requireInitialized(component);
    }

    public void ensureSetUp() {
        if (!initialized) {
            throw new IllegalStateException("upload manager not set up yet");
        }
    }

    public WorkerScheduler getScheduler() {
        return runtime.scheduler;
    }

    public AnalyticsConfig getConfig() {
        return runtime.config;
    }

    public AnalyticsLogger getLogger() {
        return runtime.logger;
    }

    public Clock getClock() {
        return runtime.clock;
    }

    public AppMetadata getAppMetadata(String appId) {
        return database.apps.get(appId);
    }

    public void addConditionalProperty(ConditionalProperty property, AppMetadata metadata) {
        database.properties.put(metadata.appId + "/" + property.property.name, property);
    }

    public void removeConditionalProperty(ConditionalProperty property, AppMetadata metadata) {
        database.properties.remove(metadata.appId + "/" + property.property.name);
    }

    /** Runs the queued tasks unless an upload is still in flight. */
    public void processPendingTasks() {
        getScheduler().checkOnWorker();
        if (uploading || pendingTasks == null) {
            return;
        }
        ArrayList<Runnable> tasks = new ArrayList<>(pendingTasks);
        pendingTasks.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
