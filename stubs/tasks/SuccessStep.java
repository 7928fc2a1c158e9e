// Bridge: Play services' SuccessContinuation as the success-step runner (DispatchRunnable kind 19) calls it:
// then(value) answers one of our tasks, or null.
package tasks;

import com.google.android.gms.tasks.SuccessContinuation;

public interface SuccessStep extends SuccessContinuation<Object, Object> {
    @Override
    TaskHandleImpl then(Object value) throws Exception;
}
