// Small replacement of AndroidX ViewCompat's private static view map (read by the app only as a
// leftover of class initialization).
package viewcompat;

import java.util.WeakHashMap;

public final class ViewState {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewState() {
    }
}
