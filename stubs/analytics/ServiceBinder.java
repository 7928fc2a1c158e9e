// Stand-in for the measurement service's binder implementation: DispatchRunnable kind 5 applies a
// conditional property through its upload manager (no remote caller makes one here).
package analytics;

public final class ServiceBinder {
    public UploadManager uploadManager;
}
