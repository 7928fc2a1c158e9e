// Small own replacement of Play services' continuation runners: runs a continuation on its
// executor through DispatchRunnable kind 14 (continueWith) or 15 (continueWithTask) and completes the
// result task; for kind 15 it then listens to the returned task.
package tasks;

import app.task.DispatchRunnable;

import com.google.android.gms.tasks.Continuation;

import java.util.concurrent.Executor;

public final class ContinuationRunner implements ListenerQueue.Entry, SuccessListener, FailureListener, CancelListener {
    public final int kind;
    public final Executor executor;
    public final Continuation continuation;
    public final TaskHandleImpl resultTask;

    public ContinuationRunner(Executor executor, Continuation continuation, TaskHandleImpl resultTask, int kind) {
        this.kind = kind;
        this.executor = executor;
        this.continuation = continuation;
        this.resultTask = resultTask;
    }

    @Override
    public void deliver(TaskHandle task) {
        executor.execute(new DispatchRunnable(task, kind, this));
    }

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
