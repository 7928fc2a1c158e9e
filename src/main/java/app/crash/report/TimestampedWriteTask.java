/*
 * Callable that writes a timestamp for a given session id to the owner's current log. It skips the
 * write while the owner's crash handler reports that a crash is being handled; with no crash
 * handler the write always happens. The result is always null.
 */
package app.crash.report;

import java.util.concurrent.Callable;

public final class TimestampedWriteTask implements Callable {
    public final ReportController owner;
    public final String sessionId;
    public final long timestamp;

    public TimestampedWriteTask(ReportController owner, long timestamp, String sessionId) {
        this.owner = owner;
        this.timestamp = timestamp;
        this.sessionId = sessionId;
    }

    @Override
    public final Object call() {
        boolean handlingCrash = false;
        CrashHandler crashHandler = this.owner.crashHandler;
        if (crashHandler != null) {
            handlingCrash = crashHandler.handlingCrash.get();
        }
        if (!handlingCrash) {
            this.owner.logManager.currentLog.writeToLog(this.timestamp, this.sessionId);
        }
        return null;
    }
}
