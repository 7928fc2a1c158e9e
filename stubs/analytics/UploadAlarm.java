// Stand-in for the upload manager's alarm: no alarm is set, uploads are never sent; it keeps its
// job id and takes part in the upload manager's start-up count.
package analytics;

public final class UploadAlarm extends Component {
    public final int jobId;

    public UploadAlarm(UploadManager uploadManager, int jobId) {
        super(uploadManager);
        this.jobId = jobId;
    }
}
