// Stand-in for Crashlytics' Logger: logs under one tag through android.util.Log (no remote logging).
package logging;

import android.util.Log;

public class Logger {
    public static final Logger DEFAULT = new Logger("FirebaseCrashlytics");

    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    // Warnings and errors always pass; lower levels only when the tag is loggable at that level.
    public boolean isEnabled(int level) {
        // Crashlytics also lets INFO through by default; here INFO needs isLoggable.
        return level >= Log.WARN || Log.isLoggable(this.tag, level);
    }

    public void debug(String message) {
        if (isEnabled(Log.DEBUG)) {
            Log.d(this.tag, message, null);
        }
    }

    public void error(String message, Throwable error) {
        if (isEnabled(Log.ERROR)) {
            Log.e(this.tag, message, error);
        }
    }
}
