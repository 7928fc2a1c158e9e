/*
 * Checks option validation in StructOptions and PrintOptions through their exact OptionException
 * messages: bits outside the allowed mask are rejected, and mode 1 adds checks on flag
 * combinations.
 */
package app.codec.options;

import static org.junit.Assert.*;

import app.core.OptionException;

import org.junit.Test;

public class OptionsTest {
    /**
     * Fails unless construction throws with exactly this message; the failure text shows the
     * accepted flags in hex.
     */
    private static void rejects(int flags, int mode, String message) {
        try {
            new StructOptions(flags, mode);
            fail("accepted 0x" + Integer.toHexString(flags));
        } catch (OptionException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void flagOutsideMaskIsRejected() {
        // 0x2200 holds one allowed bit and one disallowed bit, and the message names only the bad
        // bit, 0x2000.
        rejects(0x2200, 0, "The option bit(s) 0x2000 are invalid!");
        try {
            new PrintOptions(0x1);
            fail();
        } catch (OptionException e) {
            assertEquals("The option bit(s) 0x1 are invalid!", e.getMessage());
        }
    }

    @Test
    public void structAndArrayRules() {
        // With mode 1, these combinations fail their combination checks even though 512 on its own
        // is accepted just below.
        rejects(256 | 512, 1, "IsStruct and IsArray options are mutually exclusive");
        rejects(2 | 512, 1, "Structs and arrays can't have \"value\" options");
        StructOptions array = new StructOptions(512, 1);
        assertTrue(array.isArray() && array.isStructOrArray());
        // mode 0 checks no combinations once the mask passes
        assertEquals(0x600, new StructOptions(0x600, 0).flags);
    }
}
