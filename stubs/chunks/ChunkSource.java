// Small own replacement of a chunked input: reads length bytes into buffer at offset.
package chunks;

import java.io.Closeable;
import java.io.IOException;

public interface ChunkSource extends Closeable {
    void read(byte[] buffer, int offset, int length) throws IOException;

    @Override
    void close() throws IOException;
}
