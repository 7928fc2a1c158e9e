// Stand-in for measurement's upload manager under the name the upload response uses: the queue of
// bundles and the batch in flight. No collection server exists here: startUpload() only marks the batch as
// in flight, and AppTaskRunner.onUploadResponse settles it.
package app.core2;

import analytics.AnalyticsRuntime;
import analytics.UploadManager;
import analytics.WorkerScheduler;

import time.WallClock;

import java.util.ArrayList;

public final class MeasurementService extends UploadManager {
    public static final long UPLOAD_INTERVAL_MILLIS = 60 * 60 * 1000L;

    public final QueueStore store;
    public final NetworkChecker network;
    public final WallClock wallClock = new WallClock();
    public ArrayList pendingRowIds;
    public ArrayList retryRowIds;
    public long uploadDeadline = -1L;
    public long uploadDisabledSince;
    // When the next upload would be due; 0 when none is.
    public long nextUploadTime;

    public MeasurementService(AnalyticsRuntime runtime) {
        super(runtime);
        this.store = new QueueStore(this);
        store.initialize();
        this.network = new NetworkChecker(runtime.context);
    }

    public WorkerScheduler scheduler() {
        return getScheduler();
    }

    public void ensureInitialized() {
        ensureSetUp();
    }

    public WallClock clock() {
        return wallClock;
    }

    public Logger logger() {
        return runtime.logger;
    }

    public boolean hasPendingUploads() {
        return !store.queuedRowIds().isEmpty();
    }

    public void startUpload() {
        scheduler().checkOnWorkerThread();
        if (uploading || uploadDisabledSince != 0L || !hasPendingUploads()) {
            return;
        }
        pendingRowIds = new ArrayList<>(store.queuedRowIds());
        uploading = true;
    }

    @Override
    public void scheduleNextUpload() {
        if (uploadDisabledSince != 0L || !hasPendingUploads()) {
            nextUploadTime = 0L;
            return;
        }
        long last = Math.max(uploadState.lastUploadSuccess.b(), uploadState.lastUploadFailure.b());
        nextUploadTime = last + UPLOAD_INTERVAL_MILLIS;
    }

    public void onUploadFinished() {
        processPendingTasks();
    }
}
