/*
 * Packs many unrelated deferred jobs into one Runnable: the int kind picks which body run
 * executes, and payload and target hold that job's two inputs as Object, cast back inside each
 * case. The jobs include app set ID storage, JavaScript dispatch to a WebView, analytics startup
 * and upload setup, consent and session lookups, task continuation and listener delivery, and file
 * bookkeeping for the converter screens. Beyond the three final fields no state is kept between
 * runs; any shared state lives in the objects passed in. Each kind must be paired with the payload
 * and target types its case casts to, or run throws ClassCastException.
 */
package app.task;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.MutableLiveData;

import app.util.FileUtils;
import common.JsWebView;
import common.PendingRequest;
import common.RequestCallback;
import common.ViewUtils;

import com.google.android.gms.internal.ads.gn1;
import com.google.android.gms.internal.ads.ResultObserver;
import com.google.android.gms.internal.measurement.e7_2;
import com.google.android.gms.internal.measurement.f7_2;
import com.google.android.gms.internal.measurement.j8_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.k8_2;
import com.google.android.gms.internal.measurement.p0_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import analytics.AnalyticsConfig;
import analytics.AnalyticsLogger;
import analytics.AnalyticsRuntime;
import analytics.AnalyticsStore;
import analytics.AnalyticsUtils;
import analytics.AppIdentity;
import analytics.AppMetadata;
import analytics.ComponentHost;
import analytics.ConditionalProperty;
import analytics.ConnectionReceiver;
import analytics.ConsentSettings;
import analytics.ConsentType;
import analytics.Database;
import analytics.DelayedTask;
import analytics.EventApi;
import analytics.EventInterceptor;
import analytics.Flags;
import analytics.LocalStore;
import analytics.LogChannel;
import analytics.MeasurementService;
import analytics.MetadataProvider;
import analytics.PreferenceStore;
import analytics.ScreenInfo;
import analytics.ServiceBinder;
import analytics.ServiceClient;
import analytics.ServiceConnectionHandler;
import analytics.SessionManager;
import analytics.SessionStore;
import analytics.StartupConfig;
import analytics.StateTracker;
import analytics.UploadAlarm;
import analytics.UploadManager;
import analytics.UploadScheduler;
import analytics.UploadState;
import analytics.WorkerScheduler;

import zalbezo.incomegenerator.income.PurchaseRevenue;
import zalbezo.jpeg.xl.image.viewer.converter.ConverterActivity;
import zalbezo.jpeg.xl.image.viewer.converter.ImageViewerActivity;
import zalbezo.jpeg.xl.image.viewer.converter.MainActivity;

import tasks.CancelListener;
import tasks.CompleteListener;
import tasks.ContinuationRunner;
import tasks.ExecutionFailure;
import tasks.ExecutorHolder;
import tasks.FailureListener;
import tasks.ListenerEntry;
import tasks.SuccessListener;
import tasks.SuccessStep;
import tasks.TaskHandle;
import tasks.TaskHandleImpl;
import tasks.TaskHandleSource;

import support.ActivityRef;
import support.DirectExecutor;
import support.SuccessHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.converter.ActivityCallback;
import app.converter.ConverterListener;
import app.converter.ConversionCallback;

import app.crash.report.CallbackAdapter;
import events.EventRelay;

import adapter.ImageAdapter;
import appset.AppSetIdInfo;
import handlers.TaskCallback;
import com.google.android.gms.common.internal.Preconditions;
import concurrent.ThreadUtils;
import consent.ConsentCheck;
import androidx.documentfile.provider.DocumentFile;
import data.EventPayload;
import host.FragmentHost;
import model.ImageItem;
import relays.Relay;
import callback.DeferredCallback;
import runnables.LambdaRunnable;
import com.google.android.gms.common.util.DefaultClock;
import ui.RevenueBanner;
import web.WebViewHolder;
import wrappers.PackageWrapper;

/**
 * Each instance is built for one kind and runs the same case every time it is run; run returns
 * nothing and reports outcomes through the objects it was given, such as task handles, loggers or
 * activity fields.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the case in run. Values 0 to 28 have their own case, and any other value falls to
     * default, which handles the main activity's file callback.
     */
    public final int kind;
    /**
     * Meaning depends on kind: for example the AppSetIdStore in kind 0, the finished task in kinds
     * 14 to 19, or the Uri in the file-recording kinds.
     */
    public final Object payload;
    /**
     * The second input. In some kinds it receives the work (a ContinuationRunner, ServiceClient or
     * UploadManager); in others it is a callback chain the case walks to reach an activity.
     */
    public final Object target;

    /**
     * Fixes kind to 11, so run queues the runnable on this UploadManager's pending list.
     */
    public DispatchRunnable(UploadManager uploadManager, Runnable runnable) {
        this.kind = 11;
        this.payload = uploadManager;
        this.target = runnable;
    }

    /**
     * Argument order is payload, kind, target. The other general constructor takes target,
     * payload, kind, so swapping the arguments silently changes which object each case casts.
     */
    public DispatchRunnable(Object payload, int kind, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Runs on whatever thread the caller chose. Several cases call checkOnWorker themselves, and
     * kind 3 reposts itself when it finds it is on the main thread.
     */
    @Override
    public final void run() {
        // Scratch flag shared by kinds 6 and 13. In kind 6 it records that the user ID changed
        // from a non-null value; in kind 13 it records that no interceptor was set yet.
        boolean isXpathError = false;
        switch (this.kind) {
            // Kind 0 returns the app set ID through the TaskHandleSource. It reuses the stored ID
            // while that ID is still fresh, and otherwise creates and persists a new UUID.
            case 0: {
                AppSetIdStore store = (AppSetIdStore) this.payload;
                TaskHandleSource source = (TaskHandleSource) this.target;
                Context context = store.context;
                String string = context.getSharedPreferences("app_set_id_storage", 0).getString("app_set_id", null);
                // A missing timestamp reads as -1, which gives an expiry of -1 below, so a stored
                // ID without a last-used time is treated as expired and replaced.
                long lastUsed = store.context.getSharedPreferences("app_set_id_storage", 0).getLong("app_set_id_last_used_time", -1L);
                // The stored ID expires 390 days after it was last used.
                long expiry = lastUsed != -1L ? 33696000000L + lastUsed : -1L;
                // Example: last used at 1,000 ms gives an expiry of 33,696,001,000 ms, and the
                // stored ID is kept while the clock is at or below that. A null ID always takes
                // the else branch.
                if (string != null && System.currentTimeMillis() <= expiry) {
                    try {
                        // Refreshing the last-used time moves the expiry window forward on every
                        // successful read.
                        AppSetIdStore.updateLastUsedTime(context);
                    } catch (AppSetIdException e) {
                        // The failure is delivered as the task's exception, and the return skips
                        // setResult.
                        source.task.setException(e);
                        return;
                    }
                } else {
                    string = UUID.randomUUID().toString();
                    try {
                        // commit writes synchronously and returns false when the write fails. That
                        // result becomes an AppSetIdException, so the task fails rather than hand
                        // out an ID that was never saved.
                        if (!AppSetIdStore.getPreferences(context).edit().putString("app_set_id", string).commit()) {
                            String valueOf = String.valueOf(context.getPackageName());
                            Log.e("AppSet", valueOf.length() != 0 ? "Failed to store app set ID generated for App ".concat(valueOf) : "Failed to store app set ID generated for App ");
                            throw new AppSetIdException("Failed to store the app set ID.");
                        }
                        // The ID is written first, then its last-used time, then its creation
                        // time. A failure after the first write leaves the new ID stored while the
                        // task still fails.
                        AppSetIdStore.updateLastUsedTime(context);
                        SharedPreferences preferences = AppSetIdStore.getPreferences(context);
                        long currentTimeMillis = System.currentTimeMillis();
                        if (!preferences.edit().putLong("app_set_id_creation_time", currentTimeMillis).commit()) {
                            String valueOf2 = String.valueOf(context.getPackageName());
                            Log.e("AppSet", valueOf2.length() != 0 ? "Failed to store app set ID creation time for App ".concat(valueOf2) : "Failed to store app set ID creation time for App ");
                            throw new AppSetIdException("Failed to store the app set ID creation time.");
                        }
                    } catch (AppSetIdException e) {
                        source.task.setException(e);
                        return;
                    }
                }
                // Reached by both the stored-ID path and the fresh-ID path.
                source.setResult(new AppSetIdInfo(string, 1));
                return;
            }
            // Kind 1 hands the request's shared AtomicReference to the callback, wrapped in a
            // Relay, and submits it with ThreadUtils.directExecutor.
            case 1: {
                PendingRequest request = (PendingRequest) this.payload;
                RequestCallback callback = (RequestCallback) this.target;
                AtomicReference reference = request.reference;
                // Fails at once with NullPointerException if the request has no reference, before
                // a Relay is built around it.
                Objects.requireNonNull(reference);
                callback.submit(new Relay(reference, 17), ThreadUtils.directExecutor);
                return;
            }
            // Kind 2 runs a script in the WebView, preferring evaluateJavascript and falling back
            // to loading a javascript: URL.
            case 2: {
                WebView webView = (JsWebView) this.payload;
                String script = (String) this.target;
                boolean supported;
                // The probe result is cached in the static ViewUtils.jsEvaluationSupported under
                // the class lock. Only the first call across all WebViews runs the empty probe
                // function; later calls read the cached Boolean.
                synchronized (ViewUtils.class) {
                    if (ViewUtils.jsEvaluationSupported == null) {
                        try {
                            webView.evaluateJavascript("(function(){})()", null);
                            ViewUtils.jsEvaluationSupported = Boolean.TRUE;
                        } catch (IllegalStateException unused) {
                            ViewUtils.jsEvaluationSupported = Boolean.FALSE;
                        }
                    }
                    supported = ViewUtils.jsEvaluationSupported;
                }
                if (supported) {
                    webView.evaluateJavascript(script, null);
                } else {
                    // Neither path returns a result, since no value callback is passed to
                    // evaluateJavascript and loadUrl returns nothing.
                    webView.loadUrl("javascript:".concat(script));
                }
                return;
            }
            // Kind 3 runs a DelayedTask, but only off the main thread.
            case 3: {
                ComponentHost host = (ComponentHost) this.payload;
                // prepare comes before the thread check, so it runs both on the main-thread visit
                // and again on the reposted one.
                host.prepare();
                if (ThreadUtils.isMainThread()) {
                    // On the main thread this same runnable is posted to the host's scheduler and
                    // the case returns; the task body runs when the scheduler runs it again.
                    host.getScheduler().post(this);
                    return;
                }
                // A zero scheduledTime means there is nothing to run. Clearing it before execute
                // means a second run of this runnable finds zero and does nothing.
                boolean scheduled = ((DelayedTask) this.target).scheduledTime != 0L;
                ((DelayedTask) this.target).scheduledTime = 0L;
                if (scheduled) {
                    ((DelayedTask) this.target).execute();
                }
                return;
            }
            // Kind 4 is analytics startup on the worker thread. It builds and registers
            // components, logs setup hints and resolves default consent. It then either logs why
            // uploading is impossible, or reconciles the stored app IDs and starts collection.
            case 4: {
                AnalyticsRuntime runtime = (AnalyticsRuntime) this.target;
                StartupConfig startup = (StartupConfig) this.payload;
                WorkerScheduler scheduler = runtime.scheduler;
                AnalyticsRuntime.requireReady(scheduler);
                scheduler.checkOnWorker();
                AnalyticsConfig config = runtime.config;
                ((AnalyticsRuntime) config.owner).getClass();
                // Each new component is initialized before it is stored on the runtime, so later
                // steps such as getIdentity and getServiceClient see set-up instances. The order
                // is StateTracker, AppIdentity, LocalStore, ServiceClient.
                StateTracker stateTracker = new StateTracker(runtime);
                stateTracker.initialize();
                runtime.stateTracker = stateTracker;
                AppIdentity identity = new AppIdentity(runtime, startup.identityOption);
                identity.initialize();
                runtime.identity = identity;
                LocalStore localStore = new LocalStore(runtime);
                localStore.initialize();
                runtime.localStore = localStore;
                ServiceClient serviceClient = new ServiceClient(runtime);
                serviceClient.initialize();
                runtime.serviceClient = serviceClient;
                AnalyticsUtils utils = runtime.utils;
                // Utils, preferences and identity each pass the same guard. A second
                // initialization throws; otherwise onInitialize runs, the runtime's
                // initializedComponents count rises by one, and the flag is set.
                if (utils.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                utils.onInitialize();
                ((AnalyticsRuntime) utils.owner).initializedComponents.incrementAndGet();
                utils.initialized = true;
                PreferenceStore preferenceStore = runtime.preferences;
                if (preferenceStore.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                preferenceStore.onInitialize();
                ((AnalyticsRuntime) preferenceStore.owner).initializedComponents.incrementAndGet();
                preferenceStore.initialized = true;
                AppIdentity runtimeIdentity = runtime.identity;
                if (runtimeIdentity.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                runtimeIdentity.onInitialize();
                ((AnalyticsRuntime) runtimeIdentity.owner).initializedComponents.incrementAndGet();
                runtimeIdentity.initialized = true;
                AnalyticsLogger logger = runtime.logger;
                AnalyticsRuntime.requireReady(logger);
                // Defaults are loaded only after every component above has been initialized.
                config.loadDefaults();
                Long version = 74029L;
                LogChannel infoChannel = logger.info;
                infoChannel.messageWithArg(version, "App measurement initialized, version");
                AnalyticsRuntime.requireReady(logger);
                infoChannel.message("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String debugTarget = identity.getDebugTarget();
                // Debug-mode hints are logged only when no custom app ID is set, and which hint
                // appears depends on whether this target is already the debug target.
                if (TextUtils.isEmpty(runtime.customAppId)) {
                    if (utils.isDebugTarget(debugTarget)) {
                        AnalyticsRuntime.requireReady(logger);
                        infoChannel.message("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    } else {
                        AnalyticsRuntime.requireReady(logger);
                        infoChannel.message("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app ".concat(String.valueOf(debugTarget)));
                    }
                }
                AnalyticsRuntime.requireReady(logger);
                logger.debug.message("Debug-level message logging enabled");
                // A mismatch between expected and counted components is only logged as an error;
                // startup continues.
                int expected = runtime.expectedComponents;
                AtomicInteger atomicInteger = runtime.initializedComponents;
                if (expected != atomicInteger.get()) {
                    AnalyticsRuntime.requireReady(logger);
                    Integer expectedCount = runtime.expectedComponents;
                    Integer initializedCount = atomicInteger.get();
                    logger.error.messageWithArgs("Not all components initialized", expectedCount, initializedCount);
                }
                // The runtime is marked initialized before consent and upload handling, so an
                // exception later in this case still leaves it marked.
                runtime.initialized = true;
                p0_2 initParams = startup.initParams;
                WorkerScheduler workerScheduler = runtime.scheduler;
                AnalyticsRuntime.requireReady(workerScheduler);
                workerScheduler.checkOnWorker();
                PreferenceStore store = runtime.preferences;
                AnalyticsRuntime.requireSetUp(store);
                ConsentSettings consent = store.getConsent();
                store.checkOnWorker();
                // consent_source falls back to 100 when nothing was stored.
                int consentSource = store.getPreferences().getInt("consent_source", 100);
                AnalyticsConfig runtimeConfig = runtime.config;
                Object configOwner = runtimeConfig.owner;
                Boolean adStorage = runtimeConfig.getFlag("google_analytics_default_allow_ad_storage");
                Boolean analyticsStorage = runtimeConfig.getFlag("google_analytics_default_allow_analytics_storage");
                long startTime = runtime.startTime;
                EventApi eventApi = runtime.eventApi;
                // The starting value of -10 survives only when the manifest flags supply the
                // default consent.
                int source = -10;
                ConsentSettings defaultConsent;
                // Example: adStorage TRUE, analyticsStorage null and canApplyConsent(-10) true
                // lead to the else branch, which builds ConsentSettings(TRUE, null) with source
                // -10. If both flags are null, the branches below choose a reset, the init-params
                // bundle, or nothing.
                if (adStorage == null && analyticsStorage == null || !store.canApplyConsent(-10)) {
                    // With a GMP app ID present and a stored source of 0, 10, 30 or 40, consent is
                    // reset to DEFAULT at source -10 right here, and nothing further is written
                    // below.
                    if (!TextUtils.isEmpty(runtime.getIdentity().getGmpAppId())
                            && (consentSource == 0 || consentSource == 30 || consentSource == 10 || consentSource == 30 || consentSource == 30 || consentSource == 40)) {
                        AnalyticsRuntime.requireActive(eventApi);
                        eventApi.setConsent(ConsentSettings.DEFAULT, -10, startTime);
                        defaultConsent = null;
                        source = 100;
                    } else if (TextUtils.isEmpty(runtime.getIdentity().getGmpAppId()) && initParams != null) {
                        Bundle bundle = initParams.g;
                        if (bundle != null && store.canApplyConsent(30)) {
                            defaultConsent = ConsentSettings.fromBundle(bundle);
                            if (!defaultConsent.equals(ConsentSettings.DEFAULT)) {
                                source = 30;
                            } else {
                                defaultConsent = null;
                                source = 100;
                            }
                        } else {
                            defaultConsent = null;
                            source = 100;
                        }
                    } else {
                        defaultConsent = null;
                        source = 100;
                    }
                } else {
                    defaultConsent = new ConsentSettings(adStorage, analyticsStorage);
                }
                // Only a newly chosen default goes through setConsent; on every path the effective
                // consent, stored or new, is then applied to the event API.
                if (defaultConsent != null) {
                    AnalyticsRuntime.requireActive(eventApi);
                    eventApi.setConsent(defaultConsent, source, startTime);
                    consent = defaultConsent;
                }
                AnalyticsRuntime.requireActive(eventApi);
                eventApi.applyConsent(consent);
                gn1 firstOpen = store.firstOpenTime;
                long firstOpenValue = firstOpen.b();
                AnalyticsLogger runtimeLogger = runtime.logger;
                // First open is persisted once. A stored zero means none yet, so later starts
                // leave the first value in place.
                if (firstOpenValue == 0L) {
                    AnalyticsRuntime.requireReady(runtimeLogger);
                    Long firstOpenTime = startTime;
                    runtimeLogger.verbose.messageWithArg(firstOpenTime, "Persisting first open");
                    firstOpen.c(startTime);
                }
                AnalyticsRuntime.requireActive(eventApi);
                ConsentCheck consentCheck = eventApi.consentCheck;
                // The store's pendingValue is given null only when the consent check is both
                // pending and ready.
                if (consentCheck.isPending() && consentCheck.isReady()) {
                    PreferenceStore checkStore = ((AnalyticsRuntime) consentCheck.owner).preferences;
                    AnalyticsRuntime.requireSetUp(checkStore);
                    checkStore.pendingValue.d(null);
                }
                boolean canUpload = runtime.canUpload();
                AnalyticsUtils runtimeUtils = runtime.utils;
                // When uploading is not possible but measurement is enabled, each missing
                // prerequisite is logged before the final error. The receiver and job service
                // checks are skipped for restricted packages and package-side configs.
                if (!canUpload) {
                    if (runtime.isEnabled()) {
                        AnalyticsRuntime.requireSetUp(runtimeUtils);
                        if (!runtimeUtils.hasPermission("android.permission.INTERNET")) {
                            AnalyticsRuntime.requireReady(runtimeLogger);
                            runtimeLogger.error.message("App is missing INTERNET permission");
                        }
                        if (!runtimeUtils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                            AnalyticsRuntime.requireReady(runtimeLogger);
                            runtimeLogger.error.message("App is missing ACCESS_NETWORK_STATE permission");
                        }
                        Context context = runtime.context;
                        if (!PackageWrapper.of(context).isRestricted() && !runtimeConfig.isPackageSide()) {
                            if (!AnalyticsUtils.isReceiverEnabled(context)) {
                                AnalyticsRuntime.requireReady(runtimeLogger);
                                runtimeLogger.error.message("AppMeasurementReceiver not registered/enabled");
                            }
                            boolean serviceEnabled;
                            try {
                                // The job service counts as enabled only if the package manager
                                // returns its ServiceInfo and that info is enabled. A null package
                                // manager or a NameNotFoundException both count as disabled.
                                PackageManager packageManager = context.getPackageManager();
                                if (packageManager != null) {
                                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementJobService"), 0);
                                    serviceEnabled = serviceInfo != null && serviceInfo.enabled;
                                } else {
                                    serviceEnabled = false;
                                }
                            } catch (PackageManager.NameNotFoundException unused) {
                                serviceEnabled = false;
                            }
                            if (!serviceEnabled) {
                                AnalyticsRuntime.requireReady(runtimeLogger);
                                runtimeLogger.error.message("AppMeasurementService not registered/enabled");
                            }
                        }
                        AnalyticsRuntime.requireReady(runtimeLogger);
                        runtimeLogger.error.message("Uploading is not possible. App measurement disabled");
                    }
                } else {
                    boolean gmpAppIdEmpty = TextUtils.isEmpty(runtime.getIdentity().getGmpAppId());
                    com.bumptech.glide.l_2 appInstanceIdValue = store.appInstanceIdValue;
                    // The appIds block is skipped when both the GMP and the AdMob app ID are
                    // empty. Otherwise it compares both IDs with the ones stored at the previous
                    // start.
                    appIds: {
                        if (gmpAppIdEmpty) {
                            AppIdentity currentIdentity = runtime.getIdentity();
                            currentIdentity.checkInitialized();
                            if (TextUtils.isEmpty(currentIdentity.admobAppId)) {
                                break appIds;
                            }
                        }
                        AnalyticsRuntime.requireSetUp(runtimeUtils);
                        String gmpAppId = runtime.getIdentity().getGmpAppId();
                        store.checkOnWorker();
                        String storedGmpAppId = store.getPreferences().getString("gmp_app_id", null);
                        AppIdentity currentIdentity = runtime.getIdentity();
                        currentIdentity.checkInitialized();
                        String admobAppId = currentIdentity.admobAppId;
                        store.checkOnWorker();
                        String storedAdmobAppId = store.getPreferences().getString("admob_app_id", null);
                        runtimeUtils.getClass();
                        // On a change, all preferences are cleared, but the measurement-enabled
                        // setting is saved first and restored. Storage and service data are then
                        // reset, the service reconnects, first open is stamped with this start
                        // time, and appInstanceIdValue is given null.
                        if (AnalyticsUtils.appIdsChanged(gmpAppId, storedGmpAppId, admobAppId, storedAdmobAppId)) {
                            AnalyticsRuntime.requireReady(runtimeLogger);
                            runtimeLogger.info.message("Rechecking which service to use due to a GMP App Id change");
                            store.checkOnWorker();
                            Boolean measurementEnabled = store.getMeasurementEnabled();
                            SharedPreferences.Editor edit = store.getPreferences().edit();
                            edit.clear();
                            edit.apply();
                            if (measurementEnabled != null) {
                                store.setMeasurementEnabled(measurementEnabled);
                            }
                            runtime.getStorageManager().reset();
                            runtime.serviceClient.resetData();
                            runtime.serviceClient.reconnect();
                            firstOpen.c(startTime);
                            appInstanceIdValue.d(null);
                        }
                        // The current IDs are written back with apply on every pass through the
                        // block, so the next start compares against them.
                        String newGmpAppId = runtime.getIdentity().getGmpAppId();
                        store.checkOnWorker();
                        SharedPreferences.Editor edit2 = store.getPreferences().edit();
                        edit2.putString("gmp_app_id", newGmpAppId);
                        edit2.apply();
                        AppIdentity latestIdentity = runtime.getIdentity();
                        latestIdentity.checkInitialized();
                        String newAdmobAppId = latestIdentity.admobAppId;
                        store.checkOnWorker();
                        SharedPreferences.Editor edit3 = store.getPreferences().edit();
                        edit3.putString("admob_app_id", newAdmobAppId);
                        edit3.apply();
                    }
                    // Without analytics storage consent, appInstanceIdValue is given null before
                    // its value is cached on the event API.
                    if (!store.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        appInstanceIdValue.d(null);
                    }
                    AnalyticsRuntime.requireActive(eventApi);
                    String appInstanceId = appInstanceIdValue.c();
                    eventApi.cachedAppInstanceId.set(appInstanceId);
                    ((f7_2) e7_2.b.a.b()).getClass();
                    // With the rollout cleanup flag on, a FirebaseRemoteConfig class that cannot
                    // be loaded means stored rollout state has no owner. Non-empty state is then
                    // logged as a warning and given null.
                    if (runtimeConfig.isFeatureEnabled(null, Flags.rolloutCleanup)) {
                        AnalyticsRuntime.requireSetUp(runtimeUtils);
                        try {
                            ((AnalyticsRuntime) runtimeUtils.owner).context.getClassLoader()
                                    .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                        } catch (ClassNotFoundException unused) {
                            com.bumptech.glide.l_2 rolloutState = store.rolloutState;
                            if (!TextUtils.isEmpty(rolloutState.c())) {
                                AnalyticsRuntime.requireReady(runtimeLogger);
                                runtimeLogger.warn.message("Remote config removed with active feature rollouts");
                                rolloutState.d(null);
                            }
                        }
                    }
                    // When both app IDs are empty, startup ends here after setting the startup
                    // flag, and collection, session timing and the service calls below are
                    // skipped.
                    if (TextUtils.isEmpty(runtime.getIdentity().getGmpAppId())) {
                        AppIdentity currentIdentity = runtime.getIdentity();
                        currentIdentity.checkInitialized();
                        if (TextUtils.isEmpty(currentIdentity.admobAppId)) {
                            store.startupFlag.set(true);
                            return;
                        }
                    }
                    boolean enabled = runtime.isEnabled();
                    SharedPreferences sharedPreferences = store.preferences;
                    // The deferred-collection preference is written only when neither the
                    // preferences nor the config already hold it, and it stores the inverse of
                    // enabled.
                    if ((sharedPreferences == null ? true : !sharedPreferences.contains("deferred_analytics_collection")) && !runtimeConfig.hasDeferredCollectionSetting()) {
                        store.setDeferredCollection(!enabled);
                    }
                    if (enabled) {
                        AnalyticsRuntime.requireActive(eventApi);
                        eventApi.startCollection();
                    }
                    // Restarts the session timer, asks for the app instance ID with a new
                    // reference, and sends the stored default parameters once the service is
                    // connected, using metadata built with false.
                    SessionManager sessionManager = runtime.sessionManager;
                    AnalyticsRuntime.requireActive(sessionManager);
                    sessionManager.sessionTimer.restart();
                    runtime.getServiceClient().fetchAppInstanceId(new AtomicReference<>());
                    ServiceClient client = runtime.getServiceClient();
                    Bundle bundle = store.defaultParams.toBundle();
                    client.checkOnWorker();
                    client.checkInitialized();
                    AppMetadata metadata = client.buildMetadata(false);
                    client.runWhenConnected(new LambdaRunnable(client, metadata, bundle, 27));
                }
                // This is set on both completing exits of this case, the early return above and
                // this one, so an exception anywhere above leaves it unset.
                store.startupFlag.set(true);
                return;
            }
            // Kind 5 adds or removes a conditional user property; a null property value means
            // removal. In both branches a null app ID fails Preconditions.checkNotNull, and no
            // metadata for the app ID means nothing is changed.
            case 5: {
                ServiceBinder binder = (ServiceBinder) this.target;
                binder.uploadManager.ensureSetUp();
                ConditionalProperty property = (ConditionalProperty) this.payload;
                if (property.property.getValue() == null) {
                    UploadManager uploadManager = binder.uploadManager;
                    uploadManager.getClass();
                    String appId = property.appId;
                    Preconditions.checkNotNull(appId);
                    AppMetadata metadata = uploadManager.getAppMetadata(appId);
                    if (metadata != null) {
                        uploadManager.removeConditionalProperty(property, metadata);
                    }
                } else {
                    UploadManager uploadManager = binder.uploadManager;
                    uploadManager.getClass();
                    String appId = property.appId;
                    Preconditions.checkNotNull(appId);
                    AppMetadata metadata = uploadManager.getAppMetadata(appId);
                    if (metadata != null) {
                        uploadManager.addConditionalProperty(property, metadata);
                    }
                }
                return;
            }
            // Kind 6 sets the user ID and resets the identity after replacing a different non-null
            // ID. Example: "a" to "b" resets; null to "b" and "a" to "a" do not. The new ID is
            // stored before the reset runs.
            case 6: {
                EventApi eventApi = (EventApi) this.payload;
                String value = (String) this.target;
                AppIdentity identity = ((AnalyticsRuntime) eventApi.owner).getIdentity();
                String previous = identity.userId;
                if (previous != null && !previous.equals(value)) {
                    isXpathError = true;
                }
                identity.userId = value;
                if (isXpathError) {
                    ((AnalyticsRuntime) eventApi.owner).getIdentity().resetIdentity();
                }
                return;
            }
            // Kind 7 looks up the current session ID and sends it to the receiver in payload. Null
            // is sent when the access flag is off, analytics storage consent is denied, the
            // session has expired, or the stored ID is zero.
            case 7: {
                EventApi eventApi = (EventApi) this.target;
                SessionManager sessionManager = ((AnalyticsRuntime) eventApi.owner).sessionManager;
                AnalyticsRuntime.requireActive(sessionManager);
                ((k8_2) j8_2.b.a.b()).getClass();
                boolean sessionIdEnabled = ((AnalyticsRuntime) sessionManager.owner).config.isFeatureEnabled(null, Flags.sessionIdAccess);
                Object owner = sessionManager.owner;
                Long sessionId;
                if (sessionIdEnabled) {
                    AnalyticsRuntime runtime = (AnalyticsRuntime) owner;
                    PreferenceStore consentStore = runtime.preferences;
                    AnalyticsRuntime.requireSetUp(consentStore);
                    if (!consentStore.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        AnalyticsLogger logger = runtime.logger;
                        AnalyticsRuntime.requireReady(logger);
                        logger.trace.message("Analytics storage consent denied; will not get session id");
                        sessionId = null;
                    } else {
                        PreferenceStore expiryStore = runtime.preferences;
                        AnalyticsRuntime.requireSetUp(expiryStore);
                        runtime.clock.getClass();
                        if (!expiryStore.isSessionExpired(System.currentTimeMillis())) {
                            PreferenceStore sessionStore = runtime.preferences;
                            AnalyticsRuntime.requireSetUp(sessionStore);
                            // A stored session ID of zero means there is none, so it is reported
                            // as null rather than 0.
                            if (sessionStore.sessionId.b() != 0L) {
                                PreferenceStore valueStore = runtime.preferences;
                                AnalyticsRuntime.requireSetUp(valueStore);
                                sessionId = valueStore.sessionId.b();
                            } else {
                                sessionId = null;
                            }
                        } else {
                            sessionId = null;
                        }
                    }
                } else {
                    AnalyticsLogger logger = ((AnalyticsRuntime) owner).logger;
                    AnalyticsRuntime.requireReady(logger);
                    logger.trace.message("getSessionId has been disabled.");
                    sessionId = null;
                }
                Object receiver = this.payload;
                if (sessionId != null) {
                    AnalyticsUtils utils = ((AnalyticsRuntime) eventApi.owner).utils;
                    AnalyticsRuntime.requireSetUp(utils);
                    utils.sendLong((k0_2) receiver, sessionId);
                } else {
                    // A RemoteException from the receiver is logged and not rethrown.
                    try {
                        ((k0_2) receiver).C2(null);
                    } catch (RemoteException e) {
                        AnalyticsLogger logger = ((AnalyticsRuntime) eventApi.owner).logger;
                        AnalyticsRuntime.requireReady(logger);
                        logger.error.messageWithArg(e, "getSessionId failed with exception");
                    }
                }
                return;
            }
            // Kind 8 forwards payload as the new measurement-enabled value.
            case 8:
                ((EventApi) this.target).setMeasurementEnabled((Boolean) this.payload, true);
                return;
            // Kind 9 sends the current screen to the bound measurement service. With no service
            // bound it only logs an error and returns.
            case 9: {
                ServiceClient client = (ServiceClient) this.target;
                MeasurementService service = client.service;
                Object owner = client.owner;
                if (service == null) {
                    AnalyticsLogger logger = ((AnalyticsRuntime) owner).logger;
                    AnalyticsRuntime.requireReady(logger);
                    logger.error.message("Failed to send current screen to service");
                    return;
                }
                try {
                    ScreenInfo screen = (ScreenInfo) this.payload;
                    // A null screen is sent as ID 0 with a null name and class, together with this
                    // app's package name.
                    if (screen == null) {
                        service.setCurrentScreen(0L, null, null, ((AnalyticsRuntime) owner).context.getPackageName());
                    } else {
                        service.setCurrentScreen(screen.screenId, screen.screenName, screen.screenClass, ((AnalyticsRuntime) owner).context.getPackageName());
                    }
                    // onServiceUsed is reached only after setCurrentScreen returns without a
                    // RemoteException.
                    client.onServiceUsed();
                } catch (RemoteException e) {
                    AnalyticsLogger logger = ((AnalyticsRuntime) client.owner).logger;
                    AnalyticsRuntime.requireReady(logger);
                    logger.error.messageWithArg(e, "Failed to send current screen to the service");
                }
                return;
            }
            // Kind 10 passes the disconnected ComponentName on to the handler's client.
            case 10:
                ServiceClient.onDisconnected(((ServiceConnectionHandler) this.target).client, (ComponentName) this.payload);
                return;
            // Kind 11 queues a runnable on the upload manager's worker thread and then has the
            // manager process its pending tasks, so the runnable may run in this same call.
            case 11: {
                UploadManager uploadManager = (UploadManager) this.payload;
                uploadManager.ensureSetUp();
                Runnable runnable = (Runnable) this.target;
                uploadManager.getScheduler().checkOnWorker();
                // The pending list is created on first use, so it stays null until a runnable is
                // queued.
                if (uploadManager.pendingTasks == null) {
                    uploadManager.pendingTasks = new ArrayList<>();
                }
                uploadManager.pendingTasks.add(runnable);
                uploadManager.processPendingTasks();
                return;
            }
            // Kind 12 sets up the upload side. The connection receiver, database, upload state,
            // analytics store, upload alarm, session store and scheduler are created in that
            // order, then the manager is marked initialized and started.
            case 12: {
                UploadManager uploadManager = (UploadManager) this.target;
                uploadManager.getScheduler().checkOnWorker();
                uploadManager.connectionReceiver = new ConnectionReceiver(uploadManager);
                Database database = new Database(uploadManager);
                database.initialize();
                uploadManager.database = database;
                AnalyticsConfig config = uploadManager.getConfig();
                MetadataProvider metadataProvider = uploadManager.metadataProvider;
                // A null metadata provider throws here, before the config is changed.
                Preconditions.checkNotNull(metadataProvider);
                config.provider = metadataProvider;
                UploadState uploadState = new UploadState(uploadManager);
                uploadState.initialize();
                uploadManager.uploadState = uploadState;
                AnalyticsStore analyticsStore = new AnalyticsStore(uploadManager);
                analyticsStore.initialize();
                uploadManager.analyticsStore = analyticsStore;
                UploadAlarm uploadAlarm = new UploadAlarm(uploadManager, 1);
                uploadAlarm.initialize();
                uploadManager.uploadAlarm = uploadAlarm;
                SessionStore sessionStore = new SessionStore(uploadManager);
                sessionStore.initialize();
                uploadManager.sessionStore = sessionStore;
                uploadManager.uploadScheduler = new UploadScheduler(uploadManager);
                // A count mismatch is only logged as an error; setup continues and marks the
                // manager initialized.
                if (uploadManager.expectedUploadComponents != uploadManager.initializedUploadComponents) {
                    AnalyticsLogger logger = uploadManager.getLogger();
                    Integer expected = uploadManager.expectedUploadComponents;
                    Integer initialized = uploadManager.initializedUploadComponents;
                    logger.error.messageWithArgs("Not all upload components initialized", expected, initialized);
                }
                uploadManager.initialized = true;
                uploadManager.getScheduler().checkOnWorker();
                Database storedDatabase = uploadManager.database;
                UploadManager.requireInitialized(storedDatabase);
                // Database cleanup runs on every setup, before start.
                storedDatabase.cleanup();
                // The first start time is stamped only once, while its stored value is still zero.
                if (uploadManager.uploadState.firstStartTime.b() == 0L) {
                    gn1 firstStartTime = uploadManager.uploadState.firstStartTime;
                    ((DefaultClock) uploadManager.getClock()).getClass();
                    firstStartTime.c(System.currentTimeMillis());
                }
                uploadManager.start();
                return;
            }
            // Kind 13 installs an event interceptor. Null, the current instance, or any instance
            // when none is set are accepted. Example: current X and new Y leave the flag false, so
            // checkState throws "EventInterceptor already set."
            case 13: {
                EventApi eventApi = ((AppMeasurementDynamiteService) this.target).a.eventApi;
                AnalyticsRuntime.requireActive(eventApi);
                EventInterceptor interceptor = (EventInterceptor) this.payload;
                eventApi.checkOnWorker();
                eventApi.checkInitialized();
                if (interceptor != null) {
                    EventInterceptor current = eventApi.eventInterceptor;
                    if (interceptor != current) {
                        if (current == null) {
                            isXpathError = true;
                        }
                        Preconditions.checkState(isXpathError, "EventInterceptor already set.");
                    }
                }
                eventApi.eventInterceptor = interceptor;
                return;
            }
            // Kind 14 runs a continuation that maps a finished task to a plain value. If the
            // source task was cancelled, the result task is cancelled without calling the
            // continuation.
            case 14: {
                if (((TaskHandleImpl) (TaskHandle) this.payload).canceled) {
                    ((ContinuationRunner) this.target).resultTask.cancel();
                    return;
                }
                Object result;
                try {
                    result = ((ContinuationRunner) this.target).continuation.then((TaskHandle) this.payload);
                } catch (ExecutionFailure e) {
                    // When an ExecutionFailure wraps an Exception, that cause is reported. Any
                    // other cause makes the ExecutionFailure itself the reported error.
                    if (e.getCause() instanceof Exception) {
                        ((ContinuationRunner) this.target).resultTask.setException((Exception) e.getCause());
                        return;
                    }
                    ((ContinuationRunner) this.target).resultTask.setException(e);
                    return;
                } catch (Exception e) {
                    ((ContinuationRunner) this.target).resultTask.setException(e);
                    return;
                }
                ((ContinuationRunner) this.target).resultTask.setResult(result);
                return;
            }
            // Kind 15 runs a continuation that returns another task and links the runner to it.
            // Unlike kind 14, it does not check for cancellation first.
            case 15: {
                TaskHandle next;
                try {
                    next = (TaskHandle) ((ContinuationRunner) this.target).continuation.then((TaskHandle) this.payload);
                } catch (ExecutionFailure e) {
                    if (e.getCause() instanceof Exception) {
                        ((ContinuationRunner) this.target).resultTask.setException((Exception) e.getCause());
                        return;
                    }
                    ((ContinuationRunner) this.target).resultTask.setException(e);
                    return;
                } catch (Exception e) {
                    ((ContinuationRunner) this.target).resultTask.setException(e);
                    return;
                }
                // A null returned task fails the chain with NullPointerException through the
                // runner's onFailure.
                if (next == null) {
                    ((ContinuationRunner) this.target).onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    ContinuationRunner runner = (ContinuationRunner) this.target;
                    DirectExecutor executor = ExecutorHolder.immediateExecutor;
                    TaskHandleImpl nextImpl = (TaskHandleImpl) next;
                    // The runner is attached to the returned task three ways, as success listener,
                    // through addListener and as cancel listener, all on
                    // ExecutorHolder.immediateExecutor, with flushListeners after each enqueue.
                    ListenerEntry successEntry = new ListenerEntry(executor, (SuccessListener) runner);
                    nextImpl.listeners.enqueue(successEntry);
                    nextImpl.flushListeners();
                    next.addListener(executor, runner);
                    ListenerEntry cancelEntry = new ListenerEntry(executor, (CancelListener) runner);
                    nextImpl.listeners.enqueue(cancelEntry);
                    nextImpl.flushListeners();
                }
                return;
            }
            // Kinds 16 to 18 deliver one outcome to one listener entry while holding the lock of
            // the entry's handle. A listener that is null by then is skipped.
            case 16:
                synchronized (((ListenerEntry) this.target).handle) {
                    Object listener = ((ListenerEntry) this.target).listener;
                    if (listener != null) {
                        ((CompleteListener) listener).onComplete((TaskHandle) this.payload);
                    }
                }
                return;
            case 17:
                synchronized (((ListenerEntry) this.target).handle) {
                    Object listener = ((ListenerEntry) this.target).listener;
                    if (listener != null) {
                        FailureListener failureListener = (FailureListener) listener;
                        Exception error = ((TaskHandle) this.payload).getError();
                        // A failure callback needs a non-null error; a null one throws here and
                        // never reaches the listener.
                        Preconditions.checkNotNull(error);
                        failureListener.onFailure(error);
                    }
                }
                return;
            case 18:
                synchronized (((ListenerEntry) this.target).handle) {
                    Object listener = ((ListenerEntry) this.target).listener;
                    if (listener != null) {
                        ((SuccessListener) listener).onSuccess(((TaskHandle) this.payload).getValue());
                    }
                }
                return;
            // Kind 19 passes the task's value to the SuccessStep held as the entry's handle, then
            // attaches the entry to the task it returns. A CancellationException cancels the entry
            // instead of failing it.
            case 19: {
                TaskHandleImpl next;
                try {
                    next = ((SuccessStep) ((ListenerEntry) this.target).handle).then(((TaskHandle) this.payload).getValue());
                } catch (ExecutionFailure e) {
                    if (e.getCause() instanceof Exception) {
                        ((ListenerEntry) this.target).onFailure((Exception) e.getCause());
                        return;
                    }
                    ((ListenerEntry) this.target).onFailure(e);
                    return;
                } catch (CancellationException unused) {
                    ((ListenerEntry) this.target).onCanceled();
                    return;
                } catch (Exception e) {
                    ((ListenerEntry) this.target).onFailure(e);
                    return;
                }
                // A null task from the step fails the entry with NullPointerException.
                if (next == null) {
                    ((ListenerEntry) this.target).onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    ListenerEntry entry = (ListenerEntry) this.target;
                    DirectExecutor executor = ExecutorHolder.immediateExecutor;
                    ListenerEntry successEntry = new ListenerEntry(executor, (SuccessListener) entry);
                    next.listeners.enqueue(successEntry);
                    next.flushListeners();
                    next.addListener(executor, entry);
                    ListenerEntry cancelEntry = new ListenerEntry(executor, (CancelListener) entry);
                    next.listeners.enqueue(cancelEntry);
                    next.flushListeners();
                }
                return;
            }
            // Kind 20 runs the Callable and completes the task with its value. Exceptions are set
            // as they are; Errors and other Throwables are wrapped in RuntimeException, so the
            // task still completes.
            case 20: {
                TaskHandleImpl task = (TaskHandleImpl) this.payload;
                try {
                    task.setResult(((Callable) this.target).call());
                } catch (Exception e) {
                    task.setException(e);
                } catch (Throwable error) {
                    task.setException(new RuntimeException(error));
                }
                return;
            }
            // Kind 21 delivers the payload through the target EventRelay.
            case 21:
                EventRelay.deliver((EventRelay) this.target, (EventPayload) this.payload);
                return;
            // Kind 22 calls the Callable to get a task and attaches a SuccessHandler built from
            // this runnable and 26 on ExecutorHolder.callbackExecutor. If the call throws, the
            // target source's task fails with that exception.
            case 22:
                try {
                    TaskHandle handle = (TaskHandle) ((Callable) this.payload).call();
                    SuccessHandler handler = new SuccessHandler(this, 26);
                    TaskHandleImpl task = (TaskHandleImpl) handle;
                    task.getClass();
                    task.addCallback(ExecutorHolder.callbackExecutor, handler);
                } catch (Exception e) {
                    ((TaskHandleSource) this.target).task.setException(e);
                }
                return;
            // Kind 23 destroys the holder's WebView; the WebViewHolder constructor puts that view
            // in payload.
            case 23:
                ((WebView) this.payload).destroy();
                return;
            case 24:
                ((com.unity3d.scar.adapter.common.g_2) this.target).c.show((Activity) this.payload);
                return;
            // Kind 25 makes the banner view visible and then records the banner's data with
            // PurchaseRevenue.
            case 25:
                ((View) this.payload).setVisibility(View.VISIBLE);
                PurchaseRevenue.record(((RevenueBanner) this.target).data);
                return;
            // Kind 26 turns the path list into ImageItems, each with 0L as its second argument,
            // and appends them to the converter's adapter.
            case 26: {
                ArrayList arrayList = new ArrayList<>();
                Iterator it = ((ArrayList) this.payload).iterator();
                while (it.hasNext()) {
                    String path = (String) it.next();
                    // Empty paths are skipped before DocumentFile is consulted, and paths whose
                    // document does not exist are dropped.
                    if (path.isEmpty() || !DocumentFile.fromSingleUri(((ConverterActivity) this.target).activityContext, Uri.parse(path)).exists()) {
                        continue;
                    }
                    arrayList.add(new ImageItem(path, 0L));
                }
                ConverterActivity converterActivity = (ConverterActivity) this.target;
                ImageAdapter imageAdapter = converterActivity.imageAdapter;
                // LiveData.postValue sets the value asynchronously, so a holder created here
                // usually has no value yet at the getValue below, and the new items are submitted
                // as their own list.
                if (imageAdapter.items == null) {
                    imageAdapter.items = new MutableLiveData<>();
                    imageAdapter.items.postValue(new ArrayList<>());
                }
                // getValue() is null while the holder has no value set yet.
                ArrayList current = imageAdapter.items.getValue();
                if (current != null) {
                    // The list held by the LiveData is extended in place and the same list object
                    // is submitted again.
                    current.addAll(arrayList);
                    converterActivity.imageAdapter.submit(current);
                } else {
                    converterActivity.imageAdapter.submit(arrayList);
                }
                return;
            }
            // Kind 27 walks the callback chain to the converter activity. If the Uri names an
            // existing document, the record that FileUtils.recordFile builds from the document's
            // name, length and ".pdf" is stored in convertedPath; otherwise convertedPath is left
            // as it was.
            case 27: {
                ConverterListener listener = (ConverterListener) ((DeferredCallback) ((CallbackAdapter) this.target).target).owner;
                ConverterActivity activity = listener.activity;
                ConverterActivity activityContext = listener.activity.activityContext;
                // The Uri is turned into the string form that both Uri.parse and recordFile
                // receive.
                String uriString = String.valueOf((Uri) this.payload);
                activity.getClass();
                if (!uriString.isEmpty()) {
                    DocumentFile entry = DocumentFile.fromSingleUri(activityContext, Uri.parse(uriString));
                    if (entry.exists()) {
                        activity.convertedPath = FileUtils.recordFile(activityContext, uriString, entry.getName(), String.valueOf(entry.length()), ".pdf");
                    }
                }
                return;
            }
            // Kind 28 does the same as kind 27 for the image viewer, reached through the observer,
            // fragment host and task callback chain, and stores the record in that viewer's
            // convertedPath.
            case 28: {
                ActivityRef activityRef = (ActivityRef) ((TaskCallback) ((FragmentHost) ((ResultObserver) this.target).target).owner).owner;
                ImageViewerActivity viewer = (ImageViewerActivity) activityRef.activity;
                ImageViewerActivity activityContext = ((ImageViewerActivity) activityRef.activity).activityContext;
                String uriString = String.valueOf((Uri) this.payload);
                viewer.getClass();
                if (!uriString.isEmpty()) {
                    DocumentFile entry = DocumentFile.fromSingleUri(activityContext, Uri.parse(uriString));
                    if (entry.exists()) {
                        viewer.convertedPath = FileUtils.recordFile(activityContext, uriString, entry.getName(), String.valueOf(entry.length()), ".pdf");
                    }
                }
                return;
            }
            // Every unlisted kind does the same for the main activity, reached through the
            // activity and conversion callbacks, and stores the record in its query field.
            default: {
                ConversionCallback mainRef = (ConversionCallback) ((CallbackAdapter) ((ActivityCallback) this.target).target).target;
                MainActivity mainActivity = mainRef.activity;
                MainActivity activityContext = mainRef.activity.activityContext;
                String uriString = String.valueOf((Uri) this.payload);
                mainActivity.getClass();
                if (!uriString.isEmpty()) {
                    DocumentFile entry = DocumentFile.fromSingleUri(activityContext, Uri.parse(uriString));
                    if (entry.exists()) {
                        mainActivity.query = FileUtils.recordFile(activityContext, uriString, entry.getName(), String.valueOf(entry.length()), ".pdf");
                    }
                }
                return;
            }
        }
    }

    /**
     * Sets the same fields as the (payload, kind, target) constructor, but takes the target first.
     */
    public DispatchRunnable(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Fixes kind to 23 and takes the WebView from the holder, so run destroys that view.
     */
    public DispatchRunnable(WebViewHolder holder) {
        this.kind = 23;
        this.target = holder;
        this.payload = holder.webView;
    }
}
