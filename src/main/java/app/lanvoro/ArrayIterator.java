/*
 * Walks an array forward from index 0, in one of two modes chosen by type. Type 0 lets the
 * out-of-range access fail and converts it; any other type checks the index first. Both modes
 * refuse remove.
 */
package app.lanvoro;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayIterator implements Iterator {
	public final int type;
	public int position;
	public final Object[] array;

	public ArrayIterator(int i ,Object[] array) {
		this.type = i;
		if (i != 1) {
			this.array = array;
			return;
		}
		position = 0;
		this.array = array;
	}


	@Override
	public boolean hasNext() {
		switch (this.type) {
			case 0:
				return this.position < this.array.length;
			default:
				return this.position < this.array.length;
		}
	}

	@Override
	public Object next() {
		switch (this.type) {
			case 0:
				try {
					return this.array[this.position++];
				} catch (ArrayIndexOutOfBoundsException e) {
					// Undoes the post-increment, so position stays at the array length after a
					// failed call.
					this.position--;
					throw new NoSuchElementException(e.getMessage());
				}
			default:
				final int index = position;
				// Example: for a 3-element array, three calls leave position at 3, so the fourth
				// call throws.
				if (index == array.length)
					throw new NoSuchElementException("Out of elements: " + position);
				else {
					position++;
					return array[index];
				}
		}
	}
	@Override
	public void remove() {
		switch (this.type) {
			case 0:
				throw new UnsupportedOperationException("Operation is not supported for read-only collection");
			default:
				throw new UnsupportedOperationException("Cannot remove element from an Array.");
		}
	}
}
