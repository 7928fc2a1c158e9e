// Stand-in for Crashlytics' CrashlyticsReportPersistence: the charset report files are written in.
package persistence;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ReportPersistence {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private ReportPersistence() {
    }
}
