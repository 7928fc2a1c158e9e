// Stand-in for Firebase measurement's event record: name, time stamp and parameters; clone() copies
// the parameters.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public final class b_2 implements Cloneable {
    public final String name;
    public final long timestamp;
    public final Map<String, Object> params;

    public b_2(String name, long timestamp, Map<String, Object> params) {
        this.name = name;
        this.timestamp = timestamp;
        this.params = params != null ? new HashMap<>(params) : new HashMap<>();
    }

    @Override
    public b_2 clone() {
        return new b_2(name, timestamp, params);
    }
}
