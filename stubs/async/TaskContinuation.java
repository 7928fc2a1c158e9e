// Bridge: Play services' SuccessContinuation as implemented under the name continueWith (CallbackAdapter).
package async;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import tasks.TaskHandle;

public interface TaskContinuation extends SuccessContinuation<Object, Object> {
    TaskHandle continueWith(Object value) throws Exception;

    @Override
    default Task<Object> then(Object value) throws Exception {
        return continueWith(value);
    }
}
