package resources;

import java.io.Closeable;

/**
 * Holds what a PDF conversion has open (the document, its output stream) so that MultiTask kind 2
 * can close it when the conversion fails. Closing never throws: the conversion has failed already.
 */
public final class ResourceHandle implements Closeable {
    public final Object[] resources;

    /**
     * Resources are closed in the order given. Nulls and objects that are not AutoCloseable are
     * skipped.
     */
    public ResourceHandle(Object... resources) {
        this.resources = resources;
    }

    @Override
    public final void close() {
        for (Object resource : this.resources) {
            if (resource instanceof AutoCloseable) {
                try {
                    ((AutoCloseable) resource).close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
