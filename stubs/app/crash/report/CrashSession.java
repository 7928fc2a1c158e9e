// Stand-in for a Crashlytics session (the type ReportHolder keeps; none is made here).
package app.crash.report;

public final class CrashSession {
}
