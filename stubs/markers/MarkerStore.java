// Stand-in for Crashlytics' crash-marker file store: the folder marker files are made in (no Crashlytics
// start-up makes one here).
package markers;

public final class MarkerStore {
    public Object directory;
}
