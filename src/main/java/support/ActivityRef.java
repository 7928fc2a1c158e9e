package support;

/**
 * Holds the image viewer at the end of its PDF chain (read by DispatchRunnable 28, AppTaskRunner 24).
 */
public final class ActivityRef {
    /**
     * Typed Object; readers cast it to the viewer activity.
     */
    public final Object activity;

    public ActivityRef(Object activity) {
        this.activity = activity;
    }
}
