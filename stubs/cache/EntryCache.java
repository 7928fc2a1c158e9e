// Stand-in for an AdMob internal entry cache (key to value).
package cache;

import java.util.HashMap;

public final class EntryCache {
    public final Object values = new HashMap<String, Object>();
}
