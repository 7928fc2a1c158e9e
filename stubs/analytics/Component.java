// Stand-in for the Firebase measurement runtime's component base: ties a part to the runtime or
// upload manager that owns it, counts it as expected when made and as initialized once it is set up.
package analytics;

public abstract class Component {
    public final Object owner;
    public boolean initialized;

    protected Component(Object owner) {
        this.owner = owner;
        if (owner instanceof UploadManager) {
            ((UploadManager) owner).expectedUploadComponents++;
        } else {
            ((AnalyticsRuntime) owner).expectedComponents++;
        }
    }

    /** The part's own setup, run once by initialize() (or directly by the runtime's start-up). */
    public void onInitialize() {
        // Most stand-in parts keep no state that needs loading.
    }

    /** Parts set up later by the runtime's start-up (DispatchRunnable kind 4) answer true. */
    protected boolean defersInitialization() {
        return false;
    }

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        if (defersInitialization()) {
            return;
        }
        onInitialize();
        if (owner instanceof UploadManager) {
            ((UploadManager) owner).initializedUploadComponents++;
        } else {
            ((AnalyticsRuntime) owner).initializedComponents.incrementAndGet();
        }
        initialized = true;
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public void checkOnWorker() {
        scheduler().checkOnWorker();
    }

    /** The upload side's name for checkOnWorker. */
    public final void checkOnWorkerThread() {
        checkOnWorker();
    }

    protected final WorkerScheduler scheduler() {
        return owner instanceof UploadManager ? ((UploadManager) owner).getScheduler() : ((AnalyticsRuntime) owner).scheduler;
    }

    protected final AnalyticsRuntime runtime() {
        return owner instanceof UploadManager ? ((UploadManager) owner).runtime : (AnalyticsRuntime) owner;
    }
}
