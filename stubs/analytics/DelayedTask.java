// Stand-in for measurement's delayed task: posted to the main looper after a delay, then run on the
// worker through DispatchRunnable kind 3; a cleared scheduledTime means cancelled.
package analytics;

import android.os.Handler;
import android.os.Looper;

import app.task.DispatchRunnable;

public abstract class DelayedTask {
    public final long delayMillis;
    public volatile long scheduledTime;
    private final Runnable runnable;
    private Handler handler;

    protected DelayedTask(ComponentHost host, long delayMillis) {
        this.delayMillis = delayMillis;
        this.runnable = new DispatchRunnable(host, 3, this);
    }

    public abstract void execute();

    private synchronized Handler handler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public void schedule() {
        scheduledTime = System.currentTimeMillis();
        handler().postDelayed(runnable, delayMillis);
    }

    public void cancel() {
        scheduledTime = 0L;
        handler().removeCallbacks(runnable);
    }

    public void restart() {
        cancel();
        schedule();
    }
}
