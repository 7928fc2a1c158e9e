// Stand-in for Firebase encoders' Encoder: writes one value into its context.
package encoding;

import java.io.IOException;

public interface ValueEncoder {
    void encode(Object value, Object context) throws IOException;
}
