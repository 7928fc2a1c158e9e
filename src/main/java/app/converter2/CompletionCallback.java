package app.converter2;

/**
 * Called on the main thread once a BackgroundExecutor job has run.
 */
public interface CompletionCallback {
    /**
     * Runs on the main thread, so implementations may touch views directly.
     */
    void onComplete();
}
