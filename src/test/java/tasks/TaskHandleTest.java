/*
 * Completes TaskHandleSource and TaskHandleImpl tasks on the immediate executor, so continuations
 * and listeners run inside setResult, setException or cancel, and their effects are visible on the
 * next line. The tests chain continueWith and continueWithTask, pair success and failure
 * listeners, and follow cancellation to a continuation and a canceled listener. They also check
 * what TaskHandle.call and callTask produce.
 */
package tasks;

import static org.junit.Assert.*;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;

/** The Play Tasks bridge: continuations, listeners and the callable helpers, on a direct executor. */
public class TaskHandleTest {
    /**
     * Every test relies on this executor running work on the calling thread; otherwise the
     * getResult calls below could see unfinished tasks.
     */
    private final Executor direct = ExecutorHolder.immediateExecutor;

    @Test
    public void continuationSeesItsTaskResult() {
        TaskHandleSource source = new TaskHandleSource();
        // The continuation is attached before any result exists and runs when setResult is called.
        Task<Object> next = source.getTask().continueWith(direct, task -> task.getResult() + "!");
        source.setResult("done");
        assertEquals("done!", next.getResult());
        // This continuation is attached after completion, so it runs at once, and the task it
        // returns supplies the chained result.
        Task<Object> chained = source.getTask().continueWithTask(direct, task -> TaskHandle.forResult(task.getResult() + "?"));
        assertEquals("done?", chained.getResult());
    }

    @Test
    public void successAndFailureListenersRun() {
        List<Object> seen = new ArrayList<>();
        TaskHandleSource ok = new TaskHandleSource();
        // Both listeners are added to each task, but only the matching one fires, so seen gets 7
        // and then the error and nothing else.
        ok.getTask().addOnSuccessListener(direct, seen::add).addOnFailureListener(direct, seen::add);
        ok.setResult(7);
        IllegalStateException error = new IllegalStateException("boom");
        TaskHandleSource failed = new TaskHandleSource();
        failed.getTask().addOnSuccessListener(direct, seen::add).addOnFailureListener(direct, seen::add);
        failed.setException(error);
        assertEquals(List.of(7, error), seen);
        // A continuation of a failed task gets the failure as ExecutionFailure and passes its cause on.
        Task<Object> next = failed.getTask().continueWith(direct, task -> task.getResult());
        assertSame(error, next.getException());
        // A success step is skipped on failure and its task fails the same way.
        assertSame(error, failed.getTask().onSuccessTask(direct, value -> TaskHandle.forResult(value)).getException());
        // On success the step runs with the value: 7 + 1 = 8.
        assertEquals(8, ok.getTask().onSuccessTask(direct, value -> TaskHandle.forResult((Integer) value + 1)).getResult());
    }

    @Test
    public void cancelReachesContinuationsAndListeners() {
        TaskHandleImpl task = new TaskHandleImpl();
        List<String> seen = new ArrayList<>();
        task.addOnCanceledListener(direct, () -> seen.add("canceled"));
        Task<Object> next = task.continueWith(direct, t -> "ran");
        // cancel returns true for an unfinished task. Canceling marks the continuation's task as
        // canceled too and runs the canceled listener once.
        assertTrue(task.cancel());
        assertTrue(task.canceled);
        assertTrue(next.isCanceled());
        assertEquals(List.of("canceled"), seen);
    }

    @Test
    public void callAndCallTaskCompleteWithTheOutcome() {
        // call completes with the callable's value, and callTask completes with the result of the
        // task it returns. A callable that throws fails the returned task with that same
        // exception.
        assertEquals(5, TaskHandle.call(direct, () -> 5).getResult());
        assertEquals("inner", TaskHandle.callTask(direct, () -> TaskHandle.forResult("inner")).getResult());
        Exception error = new Exception("no task");
        TaskHandle failed = TaskHandle.callTask(direct, () -> {
            throw error;
        });
        assertSame(error, failed.getException());
    }
}
