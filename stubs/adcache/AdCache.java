// Stand-in for the Unity Ads SCAR adapter's map of loaded ads by placement id. Not rebuilt here.
package adcache;

import java.util.HashMap;
import java.util.Map;

import adunit.LoadedAd;

public final class AdCache {
    public final Map<String, LoadedAd> loadedAds = new HashMap<>();
}
