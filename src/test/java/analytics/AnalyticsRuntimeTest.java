/*
 * Drives AnalyticsRuntime and MeasurementService under Robolectric. Each step runs on the
 * runtime's scheduler, and the test blocks up to five seconds on the future that step returns. One
 * test starts the runtime, posts DispatchRunnable kinds 6, 8 and 7, and checks the identity, the
 * enabled flag and the Bundle replies. The other test queues rows in the service store, starts an
 * upload and feeds a 200 and then a 503 response through AppTaskRunner.
 */
package analytics;

import static org.junit.Assert.*;

import android.os.Bundle;

import app.core2.AppTaskRunner;
import app.core2.MeasurementService;
import app.task.DispatchRunnable;

import com.google.android.gms.internal.measurement.k0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The measurement stand-in: start-up and worker kinds of DispatchRunnable, and the upload response. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsRuntimeTest {
    private AnalyticsRuntime runtime;

    @Before
    public void setUp() {
        runtime = new AnalyticsRuntime(RuntimeEnvironment.getApplication(), null);
    }

    /**
     * Waiting on the returned future means the assertions after each call see the task's effects;
     * a task that does not finish within five seconds fails the test.
     */
    private void onWorker(Runnable task) throws Exception {
        runtime.scheduler.post(task).get(5, TimeUnit.SECONDS);
    }

    @Test
    public void startUpInitializesEveryPartAndWorkerKindsRun() throws Exception {
        // Waiting on the future start returns ensures initialization has finished before the flags
        // and counters are read.
        runtime.start(new StartupConfig(null, 0L)).get(5, TimeUnit.SECONDS);
        assertTrue(runtime.initialized);
        assertTrue(runtime.preferences.startupFlag.get());
        // Every expected component must have reported that it is initialized.
        assertEquals(runtime.expectedComponents, runtime.initializedComponents.get());
        // The first-open time in preferences must equal the runtime's start time.
        assertEquals(runtime.startTime, runtime.preferences.firstOpenTime.b());

        onWorker(new DispatchRunnable(runtime.eventApi, 6, "user-1"));
        assertEquals("user-1", runtime.getIdentity().userId);
        onWorker(new DispatchRunnable(Boolean.FALSE, 8, runtime.eventApi));
        assertFalse(runtime.isEnabled());

        List<Bundle> replies = new ArrayList<>();
        k0_2 receiver = replies::add;
        // The first kind-7 request runs before any session id is set, so its reply is expected to
        // be null. The second runs after sessionId is set to 42 and the last-active time to now,
        // and expects 42 under the key "r".
        onWorker(new DispatchRunnable(receiver, 7, runtime.eventApi));
        runtime.preferences.sessionId.c(42L);
        runtime.preferences.lastActiveTime.c(System.currentTimeMillis());
        onWorker(new DispatchRunnable(receiver, 7, runtime.eventApi));
        assertNull(replies.get(0));
        assertEquals(42L, replies.get(1).getLong("r"));
    }

    @Test
    public void uploadResponseDeletesSentRowsAndKeepsFailedOnes() throws Exception {
        MeasurementService service = new MeasurementService(runtime);
        service.setUp().get(5, TimeUnit.SECONDS);
        assertTrue(service.initialized);
        // All four steps run in one worker task, so no other scheduler work interleaves between
        // starting the upload and receiving its response.
        onWorker(() -> {
            service.store.add(new byte[]{1});
            service.store.add(new byte[]{2});
            service.startUpload();
            new AppTaskRunner(service, 0).onUploadResponse("", 200, null, null, null);
        });
        // A 200 response ends the upload, removes the sent rows and records a positive success
        // time.
        assertFalse(service.uploading);
        assertTrue(service.store.queuedRowIds().isEmpty());
        assertTrue(service.uploadState.lastUploadSuccess.b() > 0);

        onWorker(() -> {
            service.store.add(new byte[]{3});
            service.startUpload();
            // A 503 response leaves the new row queued and records a service-unavailable time
            // instead.
            new AppTaskRunner(service, 0).onUploadResponse("", 503, null, null, null);
        });
        assertEquals(1, service.store.queuedRowIds().size());
        assertTrue(service.uploadState.lastServiceUnavailable.b() > 0);
    }
}
