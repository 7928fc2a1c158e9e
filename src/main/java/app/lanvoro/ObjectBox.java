/*
 * Mutable, serializable holder for one object; toString prints "null" when the value is null.
 */
package app.lanvoro;

import java.io.Serializable;

public final class ObjectBox implements Serializable {
    public Object value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
