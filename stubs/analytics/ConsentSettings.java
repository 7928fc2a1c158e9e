// Stand-in for measurement's consent settings: ad and analytics storage, each granted, denied or unset
// (unset counts as granted); stored as e.g. "G1-0".
package analytics;

import android.os.Bundle;

import java.util.Objects;

/**
 * Reads consent from a bundle's granted/denied strings or from a stored code such as "G11-" (ad
 * granted, analytics unset); a code shorter than four characters or without the G1 prefix gives
 * DEFAULT.
 */
public final class ConsentSettings {
    public static final ConsentSettings DEFAULT = new ConsentSettings(null, null);

    public final Boolean adStorage;
    public final Boolean analyticsStorage;

    public ConsentSettings(Boolean adStorage, Boolean analyticsStorage) {
        this.adStorage = adStorage;
        this.analyticsStorage = analyticsStorage;
    }

    public static ConsentSettings fromBundle(Bundle bundle) {
        return new ConsentSettings(parse(bundle.getString("ad_storage")), parse(bundle.getString("analytics_storage")));
    }

    private static Boolean parse(String value) {
        return "granted".equals(value) ? Boolean.TRUE : "denied".equals(value) ? Boolean.FALSE : null;
    }

    public static ConsentSettings decode(String stored) {
        if (stored == null || stored.length() < 4 || !stored.startsWith("G1")) {
            return DEFAULT;
        }
        return new ConsentSettings(decode(stored.charAt(2)), decode(stored.charAt(3)));
    }

    private static Boolean decode(char c) {
        return c == '1' ? Boolean.TRUE : c == '0' ? Boolean.FALSE : null;
    }

    private static char encode(Boolean value) {
        return value == null ? '-' : value ? '1' : '0';
    }

    public String encode() {
        return "G1" + encode(adStorage) + encode(analyticsStorage);
    }

    public boolean isGranted(ConsentType type) {
        Boolean value = type == ConsentType.AD_STORAGE ? adStorage : analyticsStorage;
        return value == null || value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConsentSettings && Objects.equals(adStorage, ((ConsentSettings) other).adStorage)
                && Objects.equals(analyticsStorage, ((ConsentSettings) other).analyticsStorage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(adStorage, analyticsStorage);
    }
}
