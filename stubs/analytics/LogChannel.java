// Stand-in for the measurement logger's level channels: each writes to logcat under the "FA" tag.
package analytics;

import android.util.Log;

public final class LogChannel {
    public final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void message(String message) {
        // Ignores Log.isLoggable, which the Firebase logger checks first.
        Log.println(priority, "FA", message);
    }

    public void messageWithArg(Object arg, String message) {
        message(message + ": " + arg);
    }

    public void messageWithArgs(String message, Object arg1, Object arg2) {
        message(message + ": " + arg1 + ", " + arg2);
    }

    /** The upload side's name for messageWithArgs. */
    public void log(String message, Object arg1, Object arg2) {
        messageWithArgs(message, arg1, arg2);
    }

    /** The upload side's name for messageWithArg. */
    public void logWith(Object arg, String message) {
        messageWithArg(arg, message);
    }
}
