/*
 * Keeps strings in insertion order without duplicates, as LinkedHashMap keys; adding a string
 * again keeps its first position, and null is ignored.
 */
package app.converter2;

import java.util.AbstractMap;
import java.util.LinkedHashMap;

public final class UniqueSet {
    public final LinkedHashMap entries;

    public UniqueSet() {
        this.entries = new LinkedHashMap();
    }

    public final void add(String value) {
        if (value == null) {
            return;
        }
        AbstractMap map = this.entries;
        if (map != null) {
            map.put(value, true);
        }
    }
}
