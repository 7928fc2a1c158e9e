// Small own replacement of the continuation Crashlytics' Utils.callTask adds to the callable's task
// (R8-merged kind class): kind 26 forwards that task's outcome to the source of the task callTask returned.
package support;

import app.task.DispatchRunnable;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import tasks.TaskHandleSource;

public final class SuccessHandler implements Continuation<Object, Object> {
    public final Object owner;
    public final int kind;

    public SuccessHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object then(Task<Object> task) {
        switch (kind) {
            default: {
                // Kind 26: owner is the case-22 DispatchRunnable, whose target is the source.
                TaskHandleSource source = (TaskHandleSource) ((DispatchRunnable) owner).target;
                if (task.isSuccessful()) {
                    source.setResult(task.getResult());
                } else if (task.isCanceled()) {
                    source.task.cancel();
                } else if (task.getException() != null) {
                    source.setException(task.getException());
                }
                return null;
            }
        }
    }
}
