/*
 * Collects IntRange and IntProgression values by plain iteration and compares them with expected
 * lists, covering inclusive bounds, empty ranges, and positive and negative steps.
 */
package app.range;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class IntRangeTest {
    private static List<Object> items(Iterable progression) {
        List<Object> out = new ArrayList<>();
        for (Object value : progression) {
            out.add(value);
        }
        return out;
    }

    @Test
    public void iteratesInclusiveBounds() {
        assertEquals(List.of(2, 3, 4, 5), items(new IntRange(2, 5)));
        // A start above the end yields no values, and such a range equals IntRange.EMPTY.
        assertEquals(List.of(), items(new IntRange(5, 1)));
        assertEquals(new IntRange(5, 1), IntRange.EMPTY);
        // the last element is the last one reached from first, so iteration stops on it
        assertEquals(List.of(1, 5, 9), items(new IntProgression(1, 10, 4)));
        // With step -3 from 10 towards 2, the values 10, 7 and 4 are reached, and the next value,
        // 1, would pass the bound.
        assertEquals(List.of(10, 7, 4), items(new IntProgression(10, 2, -3)));
        // Equal bounds hold exactly one value, so the range is not empty.
        assertFalse(new IntRange(3, 3).isEmpty());
    }
}
