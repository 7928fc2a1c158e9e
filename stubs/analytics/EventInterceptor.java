// Stand-in for measurement's event interceptor: sees each event before it is logged.
package analytics;

import android.os.Bundle;

public interface EventInterceptor {
    void interceptEvent(String origin, String name, Bundle params, long timestamp);
}
