// Stand-in for Crashlytics' CrashlyticsController: cached reports live as files in one folder; with no
// upload here, "sending" them drops them, as Crashlytics does once they are sent. Nothing in this app
// makes one (no Crashlytics start-up runs); the app's crash paths read these members.
package crash;

import app.crash.report.EventFileFilter;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import tasks.TaskHandle;
import tasks.TaskHandleSource;

public final class CrashReporter {
    public File directory;
    public ReportSender sender;
    // Completed once cached reports have been handled (sent or dropped).
    public TaskHandleSource finishedTask;
    public Worker worker;
    // Answers with the settings (an AppSettings, or null when none could be had).
    public TaskHandle settingsTask;

    // Handles the app-exception events (".ae" files) left by earlier crashes; there is no analytics
    // to log them to, so they are removed.
    public static void prepare(CrashReporter controller) {
        File[] events = controller.directory.listFiles(new EventFileFilter(0));
        if (events != null) {
            for (File event : events) {
                event.delete();
            }
        }
    }

    // Crashlytics' background worker: one thread, tasks run in order.
    public static final class Worker {
        public ExecutorService executor;

        // The callable answers a task; the returned task ends as that task ends.
        public TaskHandle submit(Callable callable) {
            return TaskHandle.callTask(this.executor, callable);
        }
    }

    // Crashlytics' SessionReportingCoordinator: the cached "event" report files.
    public static final class ReportSender {
        public File directory;

        // sessionId, when given, names the on-demand session; every cached report goes either way.
        public TaskHandle sendReports(String sessionId, Executor executor) {
            return TaskHandle.call(executor, () -> Integer.valueOf(removeAll()));
        }

        public int removeAll() {
            File[] reports = this.directory.listFiles(new EventFileFilter(2));
            int removed = 0;
            if (reports != null) {
                for (File report : reports) {
                    if (report.delete()) {
                        removed++;
                    }
                }
            }
            return removed;
        }
    }
}
