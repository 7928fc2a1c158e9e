/*
 * Wraps a single crash session in an immutable holder.
 */
package app.crash.report;

public final class ReportHolder {
    public final CrashSession session;

    public ReportHolder(CrashSession session) {
        this.session = session;
    }
}
