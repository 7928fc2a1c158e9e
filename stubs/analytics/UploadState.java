// Stand-in for the upload manager's state: times of first start and of the last upload outcomes.
package analytics;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.gn1;

public final class UploadState extends Component {
    private SharedPreferences preferences;
    public final gn1 firstStartTime = new gn1(this::preferences, "first_start_time", 0L);
    public final gn1 lastUploadSuccess = new gn1(this::preferences, "last_upload", 0L);
    public final gn1 lastUploadFailure = new gn1(this::preferences, "last_upload_attempt", 0L);
    public final gn1 lastServiceUnavailable = new gn1(this::preferences, "backoff", 0L);

    public UploadState(UploadManager uploadManager) {
        super(uploadManager);
    }

    @Override
    public void onInitialize() {
        preferences = runtime().context.getSharedPreferences("com.google.android.gms.measurement.upload", 0);
    }

    private SharedPreferences preferences() {
        checkInitialized();
        return preferences;
    }
}
