// Bridge: the app's name for Play services' TaskCompletionSource (also TaskCompleter, whose call
// sites point here); it completes one of our tasks, whose state is held by a real TaskCompletionSource.
package tasks;

/**
 * Unlike Play services' TaskCompletionSource, this has no trySetException and no constructor
 * taking a CancellationToken.
 */
public final class TaskHandleSource {
    public final TaskHandleImpl task = new TaskHandleImpl();

    public TaskHandle getTask() {
        return task;
    }

    public void setResult(Object value) {
        task.setResult(value);
    }

    public void setException(Exception error) {
        task.setException(error);
    }

    public boolean trySetResult(Object value) {
        return task.trySetResult(value);
    }
}
