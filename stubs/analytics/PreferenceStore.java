// Stand-in for measurement's preference store: the values measurement keeps in its SharedPreferences.
package analytics;

import android.content.SharedPreferences;

import com.bumptech.glide.l_2;
import com.google.android.gms.internal.ads.gn1;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PreferenceStore extends Component {
    /**
     * Fixed at 30 minutes, which is only the default in Firebase Analytics; its
     * setSessionTimeoutDuration cannot change it here.
     */
    public static final long SESSION_TIMEOUT_MILLIS = 30 * 60 * 1000L;

    public SharedPreferences preferences;
    public final gn1 firstOpenTime = new gn1(this::getPreferences, "first_open_time", 0L);
    public final gn1 sessionId = new gn1(this::getPreferences, "session_id", 0L);
    public final gn1 lastActiveTime = new gn1(this::getPreferences, "last_pause_time", 0L);
    public final l_2 appInstanceIdValue = new l_2(this::getPreferences, "app_instance_id");
    public final l_2 rolloutState = new l_2(this::getPreferences, "rollout_state");
    // A consent check's value, kept until consent is known.
    public final l_2 pendingValue = new l_2(this::getPreferences, "consent_check_value");
    // The default event parameters as a JSON object of strings.
    public final l_2 defaultParams = new l_2(this::getPreferences, "default_event_parameters");
    // Set when start-up has finished, on every path.
    public final AtomicBoolean startupFlag = new AtomicBoolean();

    public PreferenceStore(AnalyticsRuntime runtime) {
        super(runtime);
    }

    @Override
    public void onInitialize() {
        preferences = runtime().context.getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
    }

    public SharedPreferences getPreferences() {
        checkInitialized();
        return preferences;
    }

    public ConsentSettings getConsent() {
        return ConsentSettings.decode(getPreferences().getString("consent_settings", null));
    }

    /** Consent from the given source may replace the stored one only if the source ranks as high (lower number). */
    public boolean canApplyConsent(int source) {
        return source <= getPreferences().getInt("consent_source", 100);
    }

    public Boolean getMeasurementEnabled() {
        SharedPreferences prefs = getPreferences();
        return prefs.contains("measurement_enabled") ? prefs.getBoolean("measurement_enabled", true) : null;
    }

    public void setMeasurementEnabled(Boolean enabled) {
        SharedPreferences.Editor edit = getPreferences().edit();
        if (enabled == null) {
            edit.remove("measurement_enabled");
        } else {
            edit.putBoolean("measurement_enabled", enabled);
        }
        edit.apply();
    }

    public void setDeferredCollection(boolean deferred) {
        getPreferences().edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }

    public boolean isSessionExpired(long now) {
        return now - lastActiveTime.b() > SESSION_TIMEOUT_MILLIS;
    }
}
