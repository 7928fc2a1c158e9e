// Small own replacement of Play services' internal task: the value or exception is held by a real
// TaskCompletionSource; the listener queue and continuation runners the app reaches into are own,
// and they run through DispatchRunnable's kinds 14 to 19.
package tasks;

import android.app.Activity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * Keeps a cancel flag beside a TaskCompletionSource, both changed under one lock, and hands the
 * queued listeners the task after that lock is released, once the task has completed.
 */
public final class TaskHandleImpl extends TaskHandle {
    // The real source cannot be cancelled synchronously, so cancellation is the one state kept here;
    // the lock keeps it and the source's completion exclusive.
    private final TaskCompletionSource<Object> state = new TaskCompletionSource<>();
    private final Object lock = new Object();
    public final ListenerQueue listeners = new ListenerQueue();

    /** The given task itself when it is ours, else one of ours that completes as it does. */
    public static TaskHandleImpl of(Task task) {
        if (task instanceof TaskHandleImpl) {
            return (TaskHandleImpl) task;
        }
        TaskHandleImpl follower = new TaskHandleImpl();
        task.addOnCompleteListener(ExecutorHolder.immediateExecutor, (OnCompleteListener) done -> {
            if (done.isCanceled()) {
                follower.cancel();
            } else if (done.isSuccessful()) {
                follower.trySetResult(done.getResult());
            } else {
                follower.trySetException(done.getException());
            }
        });
        return follower;
    }

    @Override
    public boolean isComplete() {
        return canceled || state.getTask().isComplete();
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public boolean isSuccessful() {
        return !canceled && state.getTask().isSuccessful();
    }

    @Override
    public Exception getException() {
        return state.getTask().getException();
    }

    @Override
    public Object getResult() {
        if (canceled) {
            throw new CancellationException("Task is already canceled.");
        }
        try {
            return state.getTask().getResult();
        } catch (RuntimeExecutionException e) {
            // Rethrown as the app's type, which the continuation runners unwrap.
            throw new ExecutionFailure(e.getCause());
        }
    }

    @Override
    public <X extends Throwable> Object getResult(Class<X> type) throws X {
        Exception error = canceled ? null : getException();
        if (type.isInstance(error)) {
            throw type.cast(error);
        }
        // A failure of any other type comes out of here as ExecutionFailure, where Play services'
        // Task throws RuntimeExecutionException.
        return getResult();
    }

    public void setResult(Object value) {
        synchronized (lock) {
            if (canceled) {
                throw new IllegalStateException("Task is already complete");
            }
            state.setResult(value);
        }
        flushListeners();
    }

    public void setException(Exception error) {
        synchronized (lock) {
            if (canceled) {
                throw new IllegalStateException("Task is already complete");
            }
            state.setException(error);
        }
        flushListeners();
    }

    public boolean trySetResult(Object value) {
        synchronized (lock) {
            if (canceled || !state.trySetResult(value)) {
                return false;
            }
        }
        flushListeners();
        return true;
    }

    public boolean trySetException(Exception error) {
        synchronized (lock) {
            if (canceled || !state.trySetException(error)) {
                return false;
            }
        }
        flushListeners();
        return true;
    }

    /** Cancels a task that has not completed yet; returns false when it already had. */
    public boolean cancel() {
        // Play services' Task has no public cancel method, and a task there is cancelled through
        // the CancellationToken given to its TaskCompletionSource; here any caller can cancel a
        // task that is still pending.
        synchronized (lock) {
            if (isComplete()) {
                return false;
            }
            canceled = true;
        }
        flushListeners();
        return true;
    }

    /** Hands every queued listener the finished task; does nothing while the task is pending. */
    public void flushListeners() {
        if (isComplete()) {
            listeners.flush(this);
        }
    }

    private TaskHandleImpl enqueue(ListenerQueue.Entry entry) {
        listeners.enqueue(entry);
        flushListeners();
        return this;
    }

    @Override
    public Task<Object> addOnSuccessListener(Executor executor, OnSuccessListener<? super Object> listener) {
        return enqueue(new ListenerEntry(executor, listener instanceof SuccessListener ? (SuccessListener) listener : (SuccessListener) listener::onSuccess));
    }

    @Override
    public Task<Object> addOnSuccessListener(OnSuccessListener<? super Object> listener) {
        return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    // The Activity-scoped forms run on the main thread like the plain ones; they are not removed
    // when the activity stops.
    @Override
    public Task<Object> addOnSuccessListener(Activity activity, OnSuccessListener<? super Object> listener) {
        return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task<Object> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return enqueue(new ListenerEntry(executor, listener instanceof FailureListener ? (FailureListener) listener : (FailureListener) listener::onFailure));
    }

    @Override
    public Task<Object> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task<Object> addOnFailureListener(Activity activity, OnFailureListener listener) {
        return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task<Object> addOnCompleteListener(Executor executor, OnCompleteListener<Object> listener) {
        return enqueue(new ListenerEntry(executor, listener instanceof CompleteListener ? (CompleteListener) listener : (CompleteListener) listener::onComplete));
    }

    @Override
    public Task<Object> addOnCompleteListener(OnCompleteListener<Object> listener) {
        return addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task<Object> addOnCompleteListener(Activity activity, OnCompleteListener<Object> listener) {
        return addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task<Object> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        return enqueue(new ListenerEntry(executor, listener instanceof CancelListener ? (CancelListener) listener : (CancelListener) listener::onCanceled));
    }

    @Override
    public Task<Object> addOnCanceledListener(OnCanceledListener listener) {
        return addOnCanceledListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task<Object> addOnCanceledListener(Activity activity, OnCanceledListener listener) {
        return addOnCanceledListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public <R> Task<R> continueWith(Executor executor, Continuation<Object, R> continuation) {
        TaskHandleImpl result = new TaskHandleImpl();
        enqueue(new ContinuationRunner(executor, continuation, result, 14));
        return (Task) result;
    }

    @Override
    public <R> Task<R> continueWith(Continuation<Object, R> continuation) {
        return continueWith(TaskExecutors.MAIN_THREAD, continuation);
    }

    @Override
    public <R> Task<R> continueWithTask(Executor executor, Continuation<Object, Task<R>> continuation) {
        TaskHandleImpl result = new TaskHandleImpl();
        // The runner chains on the returned task through our own queue, so a foreign task is followed.
        Continuation own = task -> {
            Task next = continuation.then(task);
            return next == null ? null : of(next);
        };
        enqueue(new ContinuationRunner(executor, own, result, 15));
        return (Task) result;
    }

    @Override
    public <R> Task<R> continueWithTask(Continuation<Object, Task<R>> continuation) {
        return continueWithTask(TaskExecutors.MAIN_THREAD, continuation);
    }

    @Override
    public <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation<Object, R> continuation) {
        TaskHandleImpl result = new TaskHandleImpl();
        SuccessStep step = continuation instanceof SuccessStep ? (SuccessStep) continuation : value -> {
            Task next = continuation.then(value);
            return next == null ? null : of(next);
        };
        enqueue(new ListenerEntry(executor, step, result));
        return (Task) result;
    }

    @Override
    public <R> Task<R> onSuccessTask(SuccessContinuation<Object, R> continuation) {
        return onSuccessTask(TaskExecutors.MAIN_THREAD, continuation);
    }
}
