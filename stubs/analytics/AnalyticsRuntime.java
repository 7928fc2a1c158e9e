// Stand-in for the Firebase measurement runtime: holds the parts; start() runs the start-up
// (DispatchRunnable kind 4) on the worker. Nothing is sent anywhere.
package analytics;

import android.content.Context;

import app.core2.Logger;
import app.core2.MeasurementRuntime;
import app.task.DispatchRunnable;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Builds its fixed parts in the constructor and initializes the logger, scheduler, event API and
 * session manager right away. Identity, local store and service client are left to the start-up
 * that start() posts to the worker, and their getters pass through requireActive first.
 */
public final class AnalyticsRuntime extends MeasurementRuntime implements ComponentHost {
    public final Context context;
    public final Clock clock = DefaultClock.getInstance();
    public final long startTime = clock.currentTimeMillis();
    public final String customAppId;
    public int expectedComponents;
    public final AtomicInteger initializedComponents = new AtomicInteger();
    public boolean initialized;

    public final AnalyticsConfig config;
    public final WorkerScheduler scheduler;
    public final PreferenceStore preferences;
    public final AnalyticsUtils utils;
    public final EventApi eventApi;
    public final SessionManager sessionManager;
    // Made by the start-up.
    public StateTracker stateTracker;
    public AppIdentity identity;
    public LocalStore localStore;
    public ServiceClient serviceClient;

    public AnalyticsRuntime(Context context, String customAppId) {
        this.context = context;
        this.customAppId = customAppId;
        this.config = new AnalyticsConfig(this);
        this.logger = new Logger(this);
        logger.initialize();
        this.scheduler = new WorkerScheduler(this);
        scheduler.initialize();
        // The preference store and utils are set up by the start-up itself.
        this.preferences = new PreferenceStore(this);
        this.utils = new AnalyticsUtils(this);
        this.eventApi = new EventApi(this);
        eventApi.initialize();
        this.sessionManager = new SessionManager(this);
        sessionManager.initialize();
    }

    public Future<?> start(StartupConfig startup) {
        return scheduler.post(new DispatchRunnable(startup, 4, this));
    }

    public static void requireReady(Object component) {
        if (component == null) {
            throw new IllegalStateException("part missing");
        }
    }

    public static void requireSetUp(Component component) {
        requireInitialized(component);
    }

    public static void requireActive(Component component) {
        requireInitialized(component);
    }

    public AppIdentity getIdentity() {
        requireActive(identity);
        return identity;
    }

    public ServiceClient getServiceClient() {
        requireActive(serviceClient);
        return serviceClient;
    }

    public LocalStore getStorageManager() {
        requireActive(localStore);
        return localStore;
    }

    /** Uploading needs the internet and network-state permissions. */
    public boolean canUpload() {
        return utils.hasPermission("android.permission.INTERNET") && utils.hasPermission("android.permission.ACCESS_NETWORK_STATE");
    }

    /** The stored setting, else the manifest flag, else on. */
    public boolean isEnabled() {
        Boolean stored = preferences.getMeasurementEnabled();
        if (stored != null) {
            return stored;
        }
        Boolean manifest = config.getFlag("firebase_analytics_collection_enabled");
        // A manifest flag of false turns collection off, while an absent or true flag leaves it
        // on.
        return manifest == null || manifest;
    }

    @Override
    public void prepare() {
        requireReady(scheduler);
    }

    @Override
    public WorkerScheduler getScheduler() {
        return scheduler;
    }
}
