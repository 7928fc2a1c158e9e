// Stand-in for the measurement service's binder implementation: hands calls to the upload manager
// on its worker (a conditional property through DispatchRunnable kind 5).
package analytics;

import app.task.DispatchRunnable;

import java.util.concurrent.Future;

public final class ServiceBinder {
    public final UploadManager uploadManager;

    public ServiceBinder(UploadManager uploadManager) {
        this.uploadManager = uploadManager;
    }

    public Future<?> setConditionalProperty(ConditionalProperty property) {
        return uploadManager.getScheduler().post(new DispatchRunnable(property, 5, this));
    }
}
