package state;

import java.util.ArrayList;

/**
 * The app's process-wide state: what the image viewer shows next, the "reload the image list" flag,
 * and the ad and notification counters. get() and getInstance() return the same object.
 */
public final class AppState {
    private static AppState instance;

    // The viewer reads its list and start position from here; both are set before it starts.
    public ArrayList viewerItems;
    public int viewerIndex;

    // Set when a new main view model is made and after a conversion or a delete, so the next
    // MainActivity.onResume loads the image list; cleared once it reloads.
    public boolean pendingRefresh;

    public boolean notificationPending;
    public int notificationCount;

    public boolean interacted;
    public int viewerCounter;
    public int clickCount;

    public boolean landscape;
    public int converterType;

    /**
     * Created lazily. The lock makes threads that ask at the same time share one instance.
     */
    public static synchronized AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }

    /**
     * Returns the same object as getInstance(), through the same lock.
     */
    public static AppState get() {
        return getInstance();
    }
}
