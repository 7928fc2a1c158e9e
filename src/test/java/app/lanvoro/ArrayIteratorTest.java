/*
 * Checks both ArrayIterator kinds over a two-element array. Also checks that
 * Reflection.getOrCreateKotlinClass gives equal references for the same Java class and unequal
 * ones for different classes.
 */
package app.lanvoro;

import static org.junit.Assert.*;

import java.util.NoSuchElementException;

import org.junit.Test;

public class ArrayIteratorTest {

    // Both kinds walk the array in place and, past its end, throw without moving further on.
    @Test
    public void overrunThrowsAndLeavesThePositionAtTheEnd() {
        for (int type = 0; type <= 1; type++) {
            ArrayIterator iterator = new ArrayIterator(type, new Object[]{"a", "b"});
            assertEquals("a", iterator.next());
            assertEquals("b", iterator.next());
            assertFalse(iterator.hasNext());
            assertThrows(NoSuchElementException.class, iterator::next);
            // After the failed next, position stays at the array length of 2, and remove is
            // unsupported for both kinds.
            assertEquals(2, iterator.position);
            assertThrows(UnsupportedOperationException.class, iterator::remove);
        }
    }

    @Test
    public void classReferencesAreEqualByTheirClass() {
        assertEquals(Reflection.getOrCreateKotlinClass(String.class), Reflection.getOrCreateKotlinClass(String.class));
        assertNotEquals(Reflection.getOrCreateKotlinClass(String.class), Reflection.getOrCreateKotlinClass(Integer.class));
    }
}
