// Bridge: Play services' RuntimeExecutionException under the app's name; thrown by getResult()
// of a failed task, carrying the task's exception as its cause.
package tasks;

import com.google.android.gms.tasks.RuntimeExecutionException;

public class ExecutionFailure extends RuntimeExecutionException {
    public ExecutionFailure(Throwable cause) {
        super(cause);
    }
}
