/*
 * Exercises TaskAwaiter.awaitTask on TaskHandleSource tasks that are completed from another
 * thread, failed up front or never completed. Also checks ResultForwarder as a continuation that
 * copies a source task's result or exception into a target source.
 */
package app.crash.report;

import static org.junit.Assert.*;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeoutException;

import org.junit.Test;

import tasks.ExecutorHolder;
import tasks.TaskHandle;
import tasks.TaskHandleSource;

/** Awaiting a task for up to four seconds, and forwarding a task's outcome to a completer. */
public class TaskAwaitTest {
    @Test
    public void awaitsAResultFromAnotherThread() throws Exception {
        TaskHandleSource source = new TaskHandleSource();
        // The result is set on a separate thread, so it may arrive before or after awaitTask
        // starts waiting.
        Executors.newSingleThreadExecutor().execute(() -> source.setResult("settings"));
        assertEquals("settings", TaskAwaiter.awaitTask(source.getTask()));
    }

    @Test
    public void failedTaskThrowsAndUnfinishedTaskTimesOut() throws Exception {
        IllegalStateException boom = new IllegalStateException("boom");
        TaskHandleSource failed = new TaskHandleSource();
        failed.setException(boom);
        try {
            TaskAwaiter.awaitTask(failed.getTask());
            fail();
        } catch (IllegalStateException e) {
            // A failed task surfaces as an IllegalStateException whose cause is the original
            // exception.
            assertSame(boom, e.getCause());
        }
        long start = System.nanoTime();
        try {
            TaskAwaiter.awaitTask(new TaskHandleSource().getTask());
            fail();
        } catch (TimeoutException expected) {
            // At least 3.9 seconds must pass before the TimeoutException for a task that never
            // completes, which leaves a little timing slack below four seconds.
            assertTrue(System.nanoTime() - start >= 3_900_000_000L);
        }
    }

    @Test
    public void forwarderPassesResultAndFailureOn() {
        TaskHandleSource target = new TaskHandleSource();
        // Kind 0 forwards the result 42. The task is already complete and the executor runs work
        // immediately, so the target is done by the next line.
        TaskHandle.forResult(42).continueWith(ExecutorHolder.immediateExecutor, new ResultForwarder(0, target));
        assertEquals(42, target.getTask().getResult());

        TaskHandleSource failedTarget = new TaskHandleSource();
        TaskHandleSource failed = new TaskHandleSource();
        // Here the continuation is attached before the failure, so setException triggers it, and
        // kind 1 copies that same exception into the target.
        failed.getTask().continueWith(ExecutorHolder.immediateExecutor, new ResultForwarder(1, failedTarget));
        Exception error = new Exception("no settings");
        failed.setException(error);
        assertSame(error, failedTarget.getTask().getException());
    }
}
