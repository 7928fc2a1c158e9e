/*
 * Bridges a finished task into a completion source. Whichever mode was given, it copies the task's
 * result on success, or its exception otherwise, into the held completer and then returns null.
 */
package app.crash.report;

import java.util.Objects;

import tasks.TaskHandle;
import tasks.TaskHandleSource;
import tasks.TaskContinuation;

public final class ResultForwarder implements TaskContinuation {
    public final int mode;
    public final TaskHandleSource completer;

    public ResultForwarder(int i, TaskHandleSource taskCompleter) {
        this.mode = i;
        this.completer = taskCompleter;
    }

    // Both modes pass the finished task's result or exception on to the completer.
    @Override
    public final Object onComplete(TaskHandle task) {
        TaskHandleSource completer = this.completer;
        switch (this.mode) {
            case 0:
                if (task.isSuccessful()) {
                    completer.setResult(task.getResult());
                    return null;
                }
                // A task that did not succeed must carry an exception; if it does not,
                // requireNonNull throws NullPointerException before the completer is touched.
                Exception error = task.getException();
                Objects.requireNonNull(error);
                completer.setException(error);
                return null;
            default:
                if (task.isSuccessful()) {
                    completer.setResult(task.getResult());
                    return null;
                }
                Exception error2 = task.getException();
                Objects.requireNonNull(error2);
                completer.setException(error2);
                return null;
        }
    }
}
