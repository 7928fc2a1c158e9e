// Small own replacement of kotlin's IntProgression (its fields first and last are read directly by
// IntRange): first, last and step of an arithmetic progression of ints.
package app.range;

import java.util.Iterator;

/**
 * Kotlin's IntProgression overrides equals, hashCode and toString; this one compares by identity.
 */
public class IntProgression implements Iterable {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int start, int endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("step is zero");
        }
        if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("step is Int.MIN_VALUE, which cannot be negated");
        }
        this.first = start;
        this.last = lastElement(start, endInclusive, step);
        this.step = step;
    }

    // The last value actually reached from start, so the iterator can stop on equality; e.g.
    // 1, 10 step 4 ends at 9.
    static int lastElement(int start, int end, int step) {
        if (step > 0) {
            return start >= end ? end : end - mod(mod(end, step) - mod(start, step), step);
        }
        return start <= end ? end : end + mod(mod(start, -step) - mod(end, -step), -step);
    }

    private static int mod(int a, int b) {
        int m = a % b;
        return m >= 0 ? m : m + b;
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }

    @Override
    public Iterator iterator() {
        return new IntProgressionIterator(first, last, step);
    }
}
