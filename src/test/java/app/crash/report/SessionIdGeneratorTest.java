/*
 * Builds two SessionIdGenerator instances from one InstallationIdProvider under Robolectric and
 * compares their strings.
 */
package app.crash.report;

import static org.junit.Assert.*;

import crashreport.CommonUtils;
import crashreport.InstallationIdProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Session ids: 32 upper-case hex characters ending in the install id's hash, different each time. */
@RunWith(RobolectricTestRunner.class)
public class SessionIdGeneratorTest {
    @Test
    public void sessionIdsAreUniqueAndEndWithTheInstallHash() {
        InstallationIdProvider installIds = new InstallationIdProvider(RuntimeEnvironment.getApplication());
        String installId = installIds.fetchInstallationId();
        // The installation id must stay stable across calls, or the suffix check below would
        // compare against a different hash.
        assertEquals(installId, installIds.fetchInstallationId());
        String first = new SessionIdGenerator(installIds).toString();
        String second = new SessionIdGenerator(installIds).toString();
        assertTrue(first, first.matches("[0-9A-F]{32}"));
        assertNotEquals(first, second);
        // The suffix is the first 12 characters of CommonUtils.hash of the install id,
        // upper-cased. Both ids share it, so they can differ only in their first 20 characters.
        assertTrue(first.endsWith(CommonUtils.hash(installId).substring(0, 12).toUpperCase()));
    }
}
