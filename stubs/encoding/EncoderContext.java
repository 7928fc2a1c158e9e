// Stand-in for Firebase encoders' ObjectEncoderContext: where an object encoder writes its named fields
// (JSON through JsonObjectWriter, a plain stream through StreamEncoder).
package encoding;

import java.io.IOException;

public interface EncoderContext {
    EncoderContext add(String name, Object value) throws IOException;
}
