/*
 * Inclusive int range with step 1 built on IntProgression. Any range whose first exceeds last is
 * empty, and empty ranges compare equal and hash alike.
 */
package app.range;

public final class IntRange extends IntProgression {

    /**
     * 1..0 is empty because first exceeds last.
     */
    public static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int start, int end) {
        super(start, end, 1);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof IntRange) {
            // Bounds matter only when either side is non-empty, so 1..0 equals 5..2.
            if (!isEmpty() || !((IntRange) other).isEmpty()) {
                IntRange range = (IntRange) other;
                if (this.first != range.first || this.last != range.last) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // For 2..5 this gives 2 * 31 + 5 = 67.
        return (this.first * 31) + this.last;
    }

    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        return new StringBuilder().append(this.first).append("..").append(this.last).toString();
    }
}
