// Stand-in for measurement's event API: consent, collection on/off, app instance id cache and the
// event interceptor; nothing is uploaded.
package analytics;

import consent.ConsentCheck;

import java.util.concurrent.atomic.AtomicReference;

public final class EventApi extends Component {
    public final ConsentCheck consentCheck;
    public final AtomicReference<String> cachedAppInstanceId = new AtomicReference<>();
    public volatile EventInterceptor eventInterceptor;
    public boolean collecting;

    public EventApi(AnalyticsRuntime runtime) {
        super(runtime);
        this.consentCheck = new ConsentCheck(runtime);
    }

    /** Stores consent from the given source unless a higher-ranking source set it. */
    public void setConsent(ConsentSettings settings, int source, long time) {
        PreferenceStore store = runtime().preferences;
        if (!store.canApplyConsent(source)) {
            runtime().logger.info.messageWithArg(source, "consent kept; lower-ranking source");
            return;
        }
        store.getPreferences().edit().putString("consent_settings", settings.encode()).putInt("consent_source", source).apply();
    }

    /** Applies consent: without analytics storage no app instance id is kept. */
    public void applyConsent(ConsentSettings settings) {
        if (!settings.isGranted(ConsentType.ANALYTICS_STORAGE)) {
            cachedAppInstanceId.set(null);
        }
    }

    public void startCollection() {
        collecting = true;
    }

    public void setMeasurementEnabled(Boolean enabled, boolean persist) {
        checkOnWorker();
        if (persist) {
            runtime().preferences.setMeasurementEnabled(enabled);
        }
        collecting = runtime().isEnabled();
    }
}
