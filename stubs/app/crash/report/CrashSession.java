// Stand-in for a Crashlytics session: its id and start time.
package app.crash.report;

public final class CrashSession {
    public final String sessionId;
    public final long startedAtSeconds;

    public CrashSession(String sessionId, long startedAtSeconds) {
        this.sessionId = sessionId;
        this.startedAtSeconds = startedAtSeconds;
    }
}
