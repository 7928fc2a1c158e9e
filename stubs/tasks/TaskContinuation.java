// Bridge: the app names two Play services interfaces TaskContinuation: a Continuation implemented
// as onComplete (ResultForwarder) and a SuccessContinuation implemented as sendCrashReports (ContentCallback).
// Each implementor serves one of the two; the other form is refused.
package tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public interface TaskContinuation extends Continuation<Object, Object>, SuccessContinuation<Object, Object> {
    default Object onComplete(TaskHandle task) throws Exception {
        throw new UnsupportedOperationException(getClass().getName() + " is not a result continuation");
    }

    default TaskHandle sendCrashReports(Object value) throws Exception {
        throw new UnsupportedOperationException(getClass().getName() + " is not a success continuation");
    }

    @Override
    default Object then(Task<Object> task) throws Exception {
        return onComplete(TaskHandleImpl.of(task));
    }

    @Override
    default Task<Object> then(Object value) throws Exception {
        return sendCrashReports(value);
    }
}
