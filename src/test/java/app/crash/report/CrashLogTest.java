/*
 * Tests a timestamped line written through ReportController to a log in a temporary folder, the
 * skipping of writes while CrashHandler's handlingCrash flag is set, and which file names each
 * EventFileFilter kind accepts.
 */
package app.crash.report;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The Crashlytics log writer and the report file filters. */
public class CrashLogTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void logLineCarriesItsTimeStampAndIsSkippedWhileCrashing() throws Exception {
        File log = folder.newFile("session.log");
        CrashHandler handler = new CrashHandler(null);
        ReportController controller = new ReportController(handler, log);
        // The newline in the message is expected to become a space, and the line starts with the
        // timestamp followed by a space.
        new TimestampedWriteTask(controller, 1700000000123L, "opened\nviewer").call();
        handler.handlingCrash.set(true);
        // With handlingCrash set, this write must leave the file unchanged.
        new TimestampedWriteTask(controller, 1700000000999L, "lost").call();
        String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertEquals("1700000000123 opened viewer" + System.lineSeparator(), text);
    }

    @Test
    public void eventFileFiltersPickTheirFiles() throws Exception {
        // Kind 0 accepts the ".ae" name but not a plain event file. Kind 1 accepts "event0001" but
        // rejects a trailing underscore, which kind 2 accepts.
        assertTrue(new EventFileFilter(0).accept(null, ".ae1700000000"));
        assertFalse(new EventFileFilter(0).accept(null, "event0001"));
        assertTrue(new EventFileFilter(1).accept(null, "event0001"));
        assertFalse(new EventFileFilter(1).accept(null, "event0001_"));
        assertTrue(new EventFileFilter(2).accept(null, "event0001_"));
        assertFalse(new EventFileFilter(2).accept(null, "report"));
    }
}
