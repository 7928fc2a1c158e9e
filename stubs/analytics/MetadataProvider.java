// Stand-in for measurement's per-app config source: values the collection server would send per app;
// none is fetched here, so only values put in locally are known.
package analytics;

import java.util.HashMap;
import java.util.Map;

public final class MetadataProvider {
    private final Map<String, String> values = new HashMap<>();

    public synchronized String getValue(String appId, String key) {
        return values.get(appId + "/" + key);
    }

    public synchronized void setValue(String appId, String key, String value) {
        values.put(appId + "/" + key, value);
    }
}
