// Small own replacement of kotlinx coroutines' JobSupport / StandaloneCoroutine: a job that is the
// completion of the coroutine it runs, and tells its listeners when that ends.
package runtime;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import report.CoroutineLauncher;

/**
 * Unlike a kotlinx Job, this has no cancel().
 */
public class BaseTask implements Task, Continuation<Object> {
    public final CoroutineContext context;
    // The body of a lazily created job, run by the first start(); null once started.
    public Runnable pendingStart;
    public boolean completed;
    public Throwable failure;
    private final ArrayList<CompletionListener> listeners = new ArrayList<>();

    public BaseTask(CoroutineContext context, Runnable pendingStart) {
        this.context = context;
        this.pendingStart = pendingStart;
    }

    @Override
    public boolean start() {
        Runnable body;
        synchronized (this) {
            body = pendingStart;
            pendingStart = null;
        }
        if (body == null) {
            return false;
        }
        body.run();
        return true;
    }

    // This job has no separate cancelling phase, so listeners for cancelling and for completion
    // are told at the same moment. On an ended job the listener runs at once if asked to.
    public Registration addListener(boolean onCancelling, boolean invokeImmediately, CompletionListener listener) {
        synchronized (this) {
            if (!completed) {
                listeners.add(listener);
                return () -> {
                    synchronized (BaseTask.this) {
                        listeners.remove(listener);
                    }
                };
            }
        }
        if (invokeImmediately) {
            listener.invoke(failure);
        }
        return () -> {
        };
    }

    public void complete(Throwable cause) {
        ArrayList<CompletionListener> toTell;
        synchronized (this) {
            if (completed) {
                return;
            }
            completed = true;
            failure = cause;
            toTell = new ArrayList<>(listeners);
            listeners.clear();
        }
        // A throwing listener stops the rest and propagates here; kotlinx catches it and still
        // tells the others.
        for (CompletionListener listener : toTell) {
            listener.invoke(cause);
        }
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    // The coroutine's end: a failure other than cancellation has no parent to go to, so it is
    // reported like an uncaught exception before the listeners hear of it, as kotlinx does for a
    // launched coroutine.
    @Override
    public void resumeWith(Object result) {
        Throwable cause = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (cause != null && !(cause instanceof CancellationException)) {
            CoroutineLauncher.handleException(context, cause);
        }
        complete(cause);
    }
}
