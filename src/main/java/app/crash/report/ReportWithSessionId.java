/*
 * Immutable value that pairs a crash report with its session id and the file it came from;
 * equality, hashing and text are all built from these three fields.
 */
package app.crash.report;

import java.io.File;

import reportmodel.CrashReport;
import reportmodel.CrashReportValue;

public final class ReportWithSessionId {
    public final File reportFile;
    public final CrashReport report;
    public final String sessionId;

    public ReportWithSessionId(CrashReportValue report, String sessionId, File reportFile) {
        this.report = report;
        // Only sessionId is rejected when null; report and file are stored as given.
        if (sessionId == null) {
            throw new NullPointerException("Null sessionId");
        }
        this.sessionId = sessionId;
        this.reportFile = reportFile;
    }

    @Override
    public final boolean equals(Object other$) {
        boolean result = true;
        if (other$ == this) {
            return true;
        }
        if (other$ instanceof ReportWithSessionId) {
            ReportWithSessionId that = (ReportWithSessionId) other$;
            // All three fields must match, each compared with its own equals.
            result = this.report.equals(that.report) && this.sessionId.equals(that.sessionId) && this.reportFile.equals(that.reportFile);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields in turn with 1000003: report hash xor 1000003, multiply, xor the
        // session id hash, multiply, xor the file hash; int overflow simply wraps.
        return ((((this.report.hashCode() ^ 1000003) * 1000003) ^ this.sessionId.hashCode()) * 1000003) ^ this.reportFile.hashCode();
    }

    @Override
    public final String toString() {
        return "CrashlyticsReportWithSessionId{report=" + this.report + ", sessionId=" + this.sessionId + ", reportFile=" + this.reportFile + "}";
    }
}
