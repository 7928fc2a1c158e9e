// Stand-in for Crashlytics' Utils continuation lambdas (R8 lambda group, kind 12 = the
// awaitEvenIfOnMainThread continuation): counts the latch down once the task has finished.
package callbacks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public final class IndexedCallback implements Continuation<Object, Object> {
    public final CountDownLatch latch;

    public IndexedCallback(CountDownLatch latch, int kind) {
        this.latch = latch;
    }

    @Override
    public Object then(Task<Object> task) {
        this.latch.countDown();
        return null;
    }
}
