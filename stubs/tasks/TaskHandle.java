// Bridge: the app's name for Play services' Task (its other names ResultTask, ScheduledTask,
// TaskResult, PendingResult and async.PendingTask point here); maps the R8-named members onto the real
// com.google.android.gms.tasks.Task API and stands in for the Tasks statics the app calls.
package tasks;

import app.task.DispatchRunnable;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collection;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public abstract class TaskHandle extends Task<Object> {
    // Set once, when the task is cancelled before it completed; callers read the field directly.
    public volatile boolean canceled;

    public final Object getValue() {
        return getResult();
    }

    public final Exception getError() {
        return getException();
    }

    public final Task<Object> addListener(Executor executor, OnFailureListener listener) {
        return addOnFailureListener(executor, listener);
    }

    public final Task<Object> addCallback(Executor executor, Continuation continuation) {
        return continueWith(executor, continuation);
    }

    /** Tasks.forResult. */
    public static TaskHandleImpl forResult(Object value) {
        TaskHandleImpl task = new TaskHandleImpl();
        task.setResult(value);
        return task;
    }

    /** Tasks.whenAll: the real combiner does the counting; its task is followed by one of ours. */
    public static TaskHandleImpl whenAll(Collection<? extends Task<?>> tasks) {
        return TaskHandleImpl.of(Tasks.whenAll(tasks));
    }

    /** Tasks.call: runs the callable on the executor and completes the returned task with its outcome. */
    public static TaskHandleImpl call(Executor executor, Callable callable) {
        TaskHandleImpl task = new TaskHandleImpl();
        executor.execute(new DispatchRunnable(task, 20, callable));
        return task;
    }

    /**
     * Runs a callable that itself returns a task, and completes the returned task with that task's
     * outcome (Crashlytics' Utils.callTask).
     */
    public static TaskHandle callTask(Executor executor, Callable callable) {
        TaskHandleSource source = new TaskHandleSource();
        executor.execute(new DispatchRunnable(callable, 22, source));
        return source.task;
    }
}
