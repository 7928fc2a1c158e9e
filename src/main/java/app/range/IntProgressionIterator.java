/*
 * Yields ints from first to last in increments of step, stopping after it returns the value equal
 * to last; hasNext reads a flag that nextInt clears at that point.
 */
package app.range;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntProgressionIterator implements Iterator {
    public final int end;
    public boolean isRemaining;
    public int nextValue;
    public final int step;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        boolean remaining = true;
        // The iterator yields no values when step points away from last: first 5, last 1, step 1
        // starts exhausted.
        if (step > 0 ? first > last : first < last) {
            remaining = false;
        }
        this.isRemaining = remaining;
        // When exhausted, nextValue sits at end, so nextInt's end check throws at once.
        this.nextValue = !remaining ? last : first;
    }

    public final Object nextBoxed() {
        return nextInt();
    }

    @Override
    public final boolean hasNext() {
        return this.isRemaining;
    }

    public final int nextInt() {
        int current = this.nextValue;
        // With 1, 3, step 1 the calls return 1, 2, 3 and clear the flag at 3; a fourth call
        // throws.
        if (current == this.end) {
            if (!this.isRemaining) {
                throw new NoSuchElementException();
            }
            this.isRemaining = false;
        } else {
            this.nextValue = this.step + current;
        }
        return current;
    }

    public final void throwReadOnly() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object next() {
        return nextBoxed();
    }

    @Override
    public final void remove() {
        throwReadOnly();
        throw null;
    }
}
