// Bridge: Play services' Continuation as implemented under the name callTask (AppTaskRunner).
package tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public interface ResultContinuation extends Continuation<Object, Object> {
    Object callTask(TaskHandle task) throws Exception;

    @Override
    default Object then(Task<Object> task) throws Exception {
        return callTask(TaskHandleImpl.of(task));
    }
}
