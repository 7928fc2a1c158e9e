// Stand-in for the upload manager's network receiver; it is not registered, as nothing is uploaded.
package analytics;

public final class ConnectionReceiver {
    public ConnectionReceiver(UploadManager uploadManager) {
    }
}
