// Stand-in for the upload manager's scheduler helper; nothing is scheduled remotely.
package analytics;

public final class UploadScheduler {
    public UploadScheduler(UploadManager uploadManager) {
    }
}
