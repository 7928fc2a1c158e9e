// Stand-in for the Crashlytics step run before a crash-time send: pending app-exception events are
// handled (there is no analytics upload here), and a finished task says the controller is ready.
package crashreport;

import crash.CrashReporter;

import tasks.TaskHandle;

public final class TaskUtils {
    private TaskUtils() {
    }

    public static TaskHandle whenReady(CrashReporter controller) {
        CrashReporter.prepare(controller);
        return TaskHandle.forResult(null);
    }
}
