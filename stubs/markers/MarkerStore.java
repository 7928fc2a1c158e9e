// Stand-in for Crashlytics' crash-marker file store: the folder marker files are made in.
package markers;

import java.io.File;

public final class MarkerStore {
    public final Object directory;

    public MarkerStore(File directory) {
        directory.mkdirs();
        this.directory = directory;
    }

    public boolean isPresent(String name) {
        return new File((File) this.directory, name).exists();
    }
}
