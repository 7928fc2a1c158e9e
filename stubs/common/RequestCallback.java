// Stand-in for the ad SDK's in-flight request (a listenable future): listeners submitted with an executor
// run once the request completes.
package common;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class RequestCallback {
    private final ArrayList<Runnable> listeners = new ArrayList<>();
    private final ArrayList<Executor> executors = new ArrayList<>();
    private boolean done;
    public volatile Object result;

    public void submit(Runnable listener, Executor executor) {
        synchronized (this) {
            if (!done) {
                listeners.add(listener);
                executors.add(executor);
                return;
            }
        }
        executor.execute(listener);
    }

    public void complete(Object value) {
        ArrayList<Runnable> toRun;
        ArrayList<Executor> on;
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            result = value;
            toRun = new ArrayList<>(listeners);
            on = new ArrayList<>(executors);
            listeners.clear();
            executors.clear();
        }
        for (int i = 0; i < toRun.size(); i++) {
            on.get(i).execute(toRun.get(i));
        }
    }
}
