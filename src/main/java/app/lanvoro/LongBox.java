/*
 * Mutable, serializable holder for one long that prints as the number.
 */
package app.lanvoro;

import java.io.Serializable;

public final class LongBox implements Serializable {
    public long value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
