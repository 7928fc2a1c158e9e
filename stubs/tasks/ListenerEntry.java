// Small own replacement of Play services' task listener wrappers: one entry per
// registered listener, run on its executor through DispatchRunnable's kinds 16 to 19.
package tasks;

import app.task.DispatchRunnable;

import java.util.concurrent.Executor;

public final class ListenerEntry implements ListenerQueue.Entry, SuccessListener, FailureListener, CancelListener, Runnable {
    // The kinds match the DispatchRunnable cases that deliver them; a cancel listener runs here.
    public static final int CANCEL = 0;
    public static final int COMPLETE = 16;
    public static final int FAILURE = 17;
    public static final int SUCCESS = 18;
    public static final int SUCCESS_STEP = 19;

    public final int kind;
    public final Executor executor;
    // The lock the listener runs under, or for kind 19 the SuccessStep itself.
    public final Object handle;
    /**
     * Final here, so a registered listener cannot be dropped; Play services' entries clear theirs
     * under the lock to skip later callbacks.
     */
    public final Object listener;
    // Kind 19 only: completed with the outcome of the task the step returns.
    public final TaskHandleImpl resultTask;

    private ListenerEntry(int kind, Executor executor, Object handle, Object listener, TaskHandleImpl resultTask) {
        this.kind = kind;
        this.executor = executor;
        this.handle = handle;
        this.listener = listener;
        this.resultTask = resultTask;
    }

    public ListenerEntry(Executor executor, SuccessListener listener) {
        this(SUCCESS, executor, new Object(), listener, null);
    }

    public ListenerEntry(Executor executor, FailureListener listener) {
        this(FAILURE, executor, new Object(), listener, null);
    }

    public ListenerEntry(Executor executor, CompleteListener listener) {
        this(COMPLETE, executor, new Object(), listener, null);
    }

    public ListenerEntry(Executor executor, CancelListener listener) {
        this(CANCEL, executor, new Object(), listener, null);
    }

    public ListenerEntry(Executor executor, SuccessStep step, TaskHandleImpl resultTask) {
        this(SUCCESS_STEP, executor, step, null, resultTask);
    }

    @Override
    public void deliver(TaskHandle task) {
        switch (kind) {
            case SUCCESS:
                if (task.isSuccessful()) {
                    executor.execute(new DispatchRunnable(task, SUCCESS, this));
                }
                return;
            case FAILURE:
                if (!task.isSuccessful() && !task.isCanceled()) {
                    executor.execute(new DispatchRunnable(task, FAILURE, this));
                }
                return;
            case CANCEL:
                if (task.isCanceled()) {
                    executor.execute(this);
                }
                return;
            default:
                // Complete listeners and success steps see every outcome.
                executor.execute(new DispatchRunnable(task, kind, this));
        }
    }

    /** Runs a cancel listener. */
    @Override
    public void run() {
        synchronized (handle) {
            if (listener != null) {
                ((CancelListener) listener).onCanceled();
            }
        }
    }

    // A success step's entry listens to the task its step returned and passes the outcome on.
    @Override
    public void onSuccess(Object value) {
        resultTask.setResult(value);
    }

    @Override
    public void onFailure(Exception error) {
        resultTask.setException(error);
    }

    @Override
    public void onCanceled() {
        resultTask.cancel();
    }
}
