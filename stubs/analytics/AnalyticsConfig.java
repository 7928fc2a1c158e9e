// Stand-in for measurement's config: manifest meta-data flags and feature flags.
package analytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class AnalyticsConfig {
    public final Object owner;
    // Per-app values from the upload side; set when the upload manager starts.
    public MetadataProvider provider;
    private Bundle metadata;

    public AnalyticsConfig(AnalyticsRuntime runtime) {
        this.owner = runtime;
    }

    /** Reads the app's manifest meta-data once. */
    public synchronized Bundle loadDefaults() {
        if (metadata == null) {
            Bundle loaded = null;
            Context context = ((AnalyticsRuntime) owner).context;
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                loaded = info.metaData;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            metadata = loaded != null ? loaded : new Bundle();
        }
        return metadata;
    }

    /** A boolean meta-data flag, or null when the manifest does not set it. */
    public Boolean getFlag(String key) {
        Bundle values = loadDefaults();
        return values.containsKey(key) ? values.getBoolean(key) : null;
    }

    public String getString(String key) {
        return loadDefaults().getString(key);
    }

    /** True only inside the measurement service's own package; an app never is. */
    public boolean isPackageSide() {
        return "com.google.android.gms".equals(((AnalyticsRuntime) owner).context.getPackageName());
    }

    // The provider knows no per-app value, so the flag's default holds.
    public boolean isFeatureEnabled(String appId, Flags flag) {
        return flag.defaultValue;
    }

    /** A manifest that sets collection on or off leaves nothing to defer. */
    public boolean hasDeferredCollectionSetting() {
        return getFlag("firebase_analytics_collection_enabled") != null;
    }
}
