// Stand-in for Firebase encoders' DataEncoder: writes a whole object to a Writer.
package encoding;

import java.io.IOException;
import java.io.Writer;

public interface ObjectEncoder {
    void writeObject(Object value, Writer writer) throws IOException;
}
