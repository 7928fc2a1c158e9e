/*
 * Concrete, Serializable RandomSource; the int argument is ignored.
 */
package app.random;

import java.io.Serializable;

public final class SerializableRandomSource extends RandomSource implements Serializable {
    public SerializableRandomSource(int i) {
    }
}
