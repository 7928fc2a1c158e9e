// Bridge: Play services' SuccessContinuation as implemented under the name sendCachedReports (AppTaskRunner).
package tasks;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public interface SuccessHandler extends SuccessContinuation<Object, Object> {
    TaskHandle sendCachedReports(Object value) throws Exception;

    @Override
    default Task<Object> then(Object value) throws Exception {
        return sendCachedReports(value);
    }
}
