// Stand-in for an AdMob internal result holder: the last value and the custom entries collected.
package encoding;

import java.util.HashMap;
import java.util.Map;

public final class ResultHolder {
    public volatile String value;
    public final Map<String, String> entries = new HashMap<>();
}
