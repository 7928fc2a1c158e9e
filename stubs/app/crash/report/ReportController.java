// Stand-in for Crashlytics' CrashlyticsController as the log writer sees it: the crash handler and the
// current session's log file (LogFileManager / QueueFileLogStore, here a plain appended file).
package app.crash.report;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public final class ReportController {
    public final CrashHandler crashHandler;
    public final LogManager logManager;

    public ReportController(CrashHandler crashHandler, File logFile) {
        this.crashHandler = crashHandler;
        this.logManager = new LogManager(new LogFile(logFile));
    }

    public static final class LogManager {
        public final LogFile currentLog;

        public LogManager(LogFile currentLog) {
            this.currentLog = currentLog;
        }
    }

    public static final class LogFile {
        // Crashlytics keeps 64 KB of log per session; later lines are dropped.
        public static final int MAX_BYTES = 65536;
        public final File file;

        public LogFile(File file) {
            this.file = file;
        }

        // One line per entry: the time stamp, a space, the message with its line breaks flattened.
        public synchronized void writeToLog(long timestamp, String message) {
            String line = String.format(Locale.US, "%d %s%n", timestamp,
                    message.replaceAll("\r", " ").replaceAll("\n", " "));
            byte[] bytes = line.getBytes(StandardCharsets.UTF_8);
            // Crashlytics drops oldest lines to fit; here the new line is dropped instead.
            if (this.file.length() + bytes.length > MAX_BYTES) {
                return;
            }
            try (FileOutputStream out = new FileOutputStream(this.file, true)) {
                out.write(bytes);
            } catch (IOException e) {
                android.util.Log.e("FirebaseCrashlytics", "session log not written", e);
            }
        }
    }
}
