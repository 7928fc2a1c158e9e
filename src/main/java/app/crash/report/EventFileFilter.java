/*
 * Filters report directory entries by name, with mode choosing the rule. Mode 0 accepts names
 * starting ".ae", and mode 1 accepts names starting "event" that do not end with an underscore.
 * Any other mode accepts every name starting "event".
 */
package app.crash.report;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

import persistence.ReportPersistence;

public final class EventFileFilter implements FilenameFilter {
    public final int mode;

    public EventFileFilter(int mode) {
        this.mode = mode;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File dir, String name) {
        switch (this.mode) {
            case 0:
                return name.startsWith(".ae");
            case 1:
                Charset charset = ReportPersistence.CHARSET;
                return name.startsWith("event") && !name.endsWith("_");
            default:
                Charset charset2 = ReportPersistence.CHARSET;
                return name.startsWith("event");
        }
    }
}
