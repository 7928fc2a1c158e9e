// Stand-in for the upload manager's alarm: no alarm is set, uploads are never sent; it only takes
// part in the upload manager's start-up count.
package analytics;

public final class UploadAlarm extends Component {
    public UploadAlarm(UploadManager uploadManager, int jobId) {
        super(uploadManager);
    }
}
