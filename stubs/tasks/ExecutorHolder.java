// Stand-in for Play services' TaskExecutors internals: the direct executor listener runners chain on, and
// the executor callTask forwards an inner task's outcome on.
package tasks;

import support.DirectExecutor;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public static final DirectExecutor immediateExecutor = new DirectExecutor();
    // Forwarding only copies a finished outcome, so it runs on the thread that finished the task.
    public static final Executor callbackExecutor = immediateExecutor;

    private ExecutorHolder() {
    }
}
