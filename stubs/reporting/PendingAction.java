// Stand-in for the Crashlytics step run on its worker when the user has decided about unsent reports:
// without consent they are dropped; with it they are sent once settings arrive (AppTaskRunner kind 10).
package reporting;

import app.core2.AppTaskRunner;

import crash.CrashReporter;

import java.util.concurrent.Callable;

import tasks.TaskHandle;

public final class PendingAction implements Callable {
    // The AppTaskRunner whose delegate is the CrashReporter.
    public final Object runner;
    public final Boolean send;

    public PendingAction(AppTaskRunner runner, Boolean send, int kind) {
        this.runner = runner;
        this.send = send;
    }

    @Override
    public Object call() {
        CrashReporter reporter = (CrashReporter) ((AppTaskRunner) this.runner).delegate;
        if (!Boolean.TRUE.equals(this.send)) {
            reporter.sender.removeAll();
            reporter.finishedTask.trySetResult(null);
            return TaskHandle.forResult(null);
        }
        return reporter.settingsTask.onSuccessTask(reporter.worker.executor,
                new AppTaskRunner(this, 10, reporter.worker.executor));
    }
}
