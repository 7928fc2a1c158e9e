package app.crash.report;

import android.os.Process;

public abstract class BackgroundTask implements Runnable {

    public abstract void execute();

    @Override
    public final void run() {
        // Set on whatever thread runs the task.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        execute();
    }
}
