// Stand-in for an upload-side store of measurement's upload manager; it only takes part in the upload
// manager's start-up count (nothing is uploaded).
package analytics;

public final class SessionStore extends Component {
    public SessionStore(UploadManager uploadManager) {
        super(uploadManager);
    }
}
