package app.crash.report;

import android.os.Process;

public abstract class BackgroundTask implements Runnable {

    public abstract void execute();

    @Override
    public final void run() {
        // Priority 10 is THREAD_PRIORITY_BACKGROUND, set on whatever thread runs the task.
        Process.setThreadPriority(10);
        execute();
    }
}
