// Small own replacement of a chunk consumer: takes the next length bytes from a source.
package chunks;

import java.io.IOException;

public interface ChunkReader {
    void readChunk(int length, ChunkSource source) throws IOException;
}
