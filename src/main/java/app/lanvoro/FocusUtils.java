/*
 * Static helpers for directional focus search on Rect edges, plus long arithmetic: division under
 * a RoundingMode, binary GCD and a multiply that saturates instead of wrapping. isBetterCandidate
 * builds on isOverlappingInDirection and getWeightedDistance. Every focus helper accepts only the
 * four View.FOCUS_* directions and throws IllegalArgumentException for any other value. The class
 * also checks Function2 arity and maps mask bits onto completion-listener flags.
 */
package app.lanvoro;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import checks.ArgChecks;

import com.google.android.gms.internal.ads.tc0;
import com.google.android.gms.internal.ads.ys0;

import utils.StackTraces;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import holders.IndexedHolder;

import java.math.RoundingMode;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import markers.Marker;

import runtime.BaseTask;
import runtime.CompletionListener;
import runtime.Registration;
import runtime.Task;

import schema.VersionStep;

public abstract class FocusUtils {
	public static final Marker conditionFalse = new Marker("CONDITION_FALSE", 4);
	public static void checkFunction2Arity(Function2 function) {
		if (function != null) {
			// An ArityProvider reports its own arity. Any other function counts as 0 for a
			// Function0, 1 for a Function1, else 2. Only exactly 2 passes; null skips the check.
			int arity = function instanceof ArityProvider ? ((ArityProvider) function).getArity() : function instanceof Function0 ? 0 : (function instanceof Function1 ? 1 : 2) ;
			boolean paramIsGoodArity = arity == 2;
			if (!paramIsGoodArity) {
				String errorMessage = function.getClass().getName().concat(" cannot be cast to kotlin.jvm.functions.Function2");
				ClassCastException e = new ClassCastException(errorMessage);
				StackTraces.sanitizeStackTrace(FocusUtils.class.getName(), e);
				throw e;
			}
		}
	}

	// mask bit 1 replaces onCancelling with false, bit 2 decides invokeImmediately
	public static Registration addCompletionListener(Task task, boolean onCancelling, CompletionListener listener, int mask) {
		// Example: mask 3 gives cancelling false and invokeImmediately true. The task must be a
		// BaseTask or the cast throws.
		boolean cancelling = (mask & 1) != 0 ? false : onCancelling;
		boolean invokeImmediately = (mask & 2) != 0;
		return ((BaseTask) task).addListener(cancelling, invokeImmediately, listener);
	}

	/**
	 * True when candidate lies further along the direction. Example FOCUS_DOWN with source top 0,
	 * bottom 10: a candidate with top 5, bottom 20 is true; one with top 0, bottom 20 is false,
	 * because it starts level with source.
	 */
	public static boolean isInDirection(int direction, Rect source, Rect candidate) {
		switch(direction) {
			case View.FOCUS_DOWN:
				return !((source.top >= candidate.top
						&& source.bottom > candidate.top)
						|| source.bottom >= candidate.bottom);
			case View.FOCUS_LEFT:
				return !((source.right <= candidate.right
						&& source.left < candidate.right)
						|| source.left <= candidate.left);
			case View.FOCUS_RIGHT:
				return !((source.left >= candidate.left
						&& source.right > candidate.left)
						|| source.right >= candidate.right);
			case View.FOCUS_UP:
				return !((source.bottom <= candidate.bottom
						&& source.top < candidate.bottom)
						|| source.top <= candidate.top);
			default:
				throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
		}
	}
	public static boolean isOverlappingInDirection(int direction, Rect source, Rect candidate) {
		switch(direction) {
			case View.FOCUS_DOWN:
			case View.FOCUS_UP:
				// Overlap across the direction, inclusive: source left 0, right 10 and candidate
				// left 10, right 20 count as overlapping for FOCUS_DOWN.
				return candidate.right >= source.left && candidate.left <= source.right;
			case View.FOCUS_LEFT:
			case View.FOCUS_RIGHT:
				return candidate.bottom >= source.top && candidate.top <= source.bottom;
			default:
				throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
		}
	}
	public static int getWeightedDistance(int direction, Rect rect1, Rect rect2) {
		int e1;
		int e2;
		switch(direction) {
			case View.FOCUS_DOWN:
				e1 = rect2.top;
				e2 = rect1.bottom;
				break;
			case View.FOCUS_LEFT:
				e1 = rect1.left;
				e2 = rect2.right;
				break;
			case View.FOCUS_RIGHT:
				e1 = rect2.left;
				e2 = rect1.right;
				break;
			case View.FOCUS_UP:
				e1 = rect1.top;
				e2 = rect2.bottom;
				break;
			default:
				throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
		}
		// Called as (direction, source, candidate), this is the gap from source's leading edge to
		// the candidate's near edge, floored at 0. Example FOCUS_DOWN: source bottom 10, candidate
		// top 25 gives 15.
		return Math.max(0, e1 - e2);
	}
	public static int getCenterDistance(int direction, Rect rect1, Rect rect2) {
		int e1;
		int e2;
		switch(direction) {
			case View.FOCUS_DOWN:
			case View.FOCUS_UP:
				// Integer halving: left 0, width 10 gives 5; left 20, width 5 gives 22; so the
				// distance is 17.
				e1 = rect1.left + rect1.width() / 2;
				e2 = rect2.left + rect2.width() / 2;
				break;
			case View.FOCUS_LEFT:
			case View.FOCUS_RIGHT:
				e1 = rect1.top + rect1.height() / 2;
				e2 = rect2.top + rect2.height() / 2;
				break;
			default:
				throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
		}

		return Math.abs(e1 - e2);
	}


	public static final ys0 bucketSmall = new ys0(5);
	public static final ys0 bucketLarge = new ys0(25);
	public static final tc0 bucketHuge = new tc0(16);
	public static final VersionStep entry0 = new VersionStep(1, 2, 0);
	public static final VersionStep entry1 = new VersionStep(3, 4, 1);
	public static final VersionStep entry2 = new VersionStep(4, 5, 2);
	public static final VersionStep entry3 = new VersionStep(6, 7, 3);
	public static final VersionStep entry4 = new VersionStep(7, 8, 4);
	public static final VersionStep entry5 = new VersionStep(8, 9, 5);
	public static final VersionStep entry6 = new VersionStep(11, 12, 6);
	public static final IndexedHolder cache = new IndexedHolder(14);


	/**
	 * Returns true only when rect1 overlaps source across the direction and rect2 does not;
	 * otherwise it returns false.
	 */
	public static boolean isBetterCandidate(int direction, Rect source, Rect rect1, Rect rect2) {
		boolean candidate1InSameDirection = isOverlappingInDirection(direction, source, rect1);
		boolean candidate2InSameDirection = isOverlappingInDirection(direction, source, rect2);
		if(!candidate2InSameDirection &&candidate1InSameDirection) {
			// rect2 not fully beyond the source edge in this direction
			boolean notBeyond;
			switch(direction) {
				case View.FOCUS_DOWN:
					notBeyond = source.bottom > rect2.top;
					break;
				case View.FOCUS_LEFT:
					notBeyond = source.left < rect2.right;
					break;
				case View.FOCUS_RIGHT:
					notBeyond = source.right > rect2.left;
					break;
				case View.FOCUS_UP:
					notBeyond = source.top < rect2.bottom;
					break;
				default:
					throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
			}
			if(notBeyond) {
				return true;
			}
			// For left and right, rect1 wins outright. For up and down, it wins only if its gap is
			// below rect2's far-edge distance, floored at 1. Example FOCUS_DOWN: source bottom 10,
			// rect1 top 20 gives 10; rect2 bottom 40 gives 30, so the result is true.
			if(direction != View.FOCUS_LEFT && direction != View.FOCUS_RIGHT) {
				int distance1 = getWeightedDistance(direction, source, rect1);
				int edge1;
				int edge2;
				switch(direction) {
					case View.FOCUS_DOWN:
						edge1 = rect2.bottom;
						edge2 = source.bottom;
						break;
					case View.FOCUS_LEFT:
						edge1 = source.left;
						edge2 = rect2.left;
						break;
					case View.FOCUS_RIGHT:
						edge1 = rect2.right;
						edge2 = source.right;
						break;
					case View.FOCUS_UP:
						edge1 = source.top;
						edge2 = rect2.top;
						break;
					default:
						throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
				}
				return distance1 < Math.max(1, edge1 - edge2);
			}
			return true;
		}
		return false;
	}

	public static long divideRounded(long dividend, long divisor, RoundingMode mode) {

		// A null mode fails here before any division is done; a zero divisor throws
		// ArithmeticException on the next line.
		mode.getClass();

		long div = dividend / divisor;
		long rem = dividend - divisor * div;
		if (rem == 0L) {
			return div;
		} else {
			// Quotient sign as -1 or 1: the xor's top bit marks differing signs, and or 1 turns 0
			// into 1. Example -7 / 2: div -3, rem -1, signum -1.
			int signum = (int) ((dividend ^ divisor) >> 63) | 1;
			boolean increment;
			switch (mode) {
				case UNNECESSARY:
					throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
				case DOWN:
					increment = false;
					break;
				case FLOOR:
					increment = signum < 0;
					break;
				case UP:
					increment = true;
					break;
				case CEILING:
					increment = signum > 0;
					break;
				case HALF_DOWN:
				case HALF_UP:
				case HALF_EVEN:
					long absRem = Math.abs(rem);
					// Negative below half the divisor, 0 at exactly half, positive above. Example
					// 7 / 2: 1 - (2 - 1) = 0, so HALF_UP and HALF_EVEN (div 3 is odd) give 4, and
					// HALF_DOWN gives 3.
					long cmpRemToHalfDivisor = absRem - (Math.abs(divisor) - absRem);
					if (cmpRemToHalfDivisor == 0L) {
						increment = mode == RoundingMode.HALF_UP || mode == RoundingMode.HALF_EVEN && (div & 1L) != 0L;
					} else {
						increment = cmpRemToHalfDivisor > 0L;
					}
					break;
				default:
					throw new AssertionError();
			}

			// Stepping by signum moves away from zero: FLOOR on -7 / 2 gives -3 + -1 = -4.
			return increment ? div + (long) signum : div;
		}
	}

	// binary GCD
	public static long gcd(long p, long q) {
		// A zero input returns the other one, so gcd(0, 0) is 0.
		ArgChecks.checkNonNegative(p, "a");
		ArgChecks.checkNonNegative(q, "b");
		if (p == 0L) {
			return q;
		} else if (q == 0L) {
			return p;
		} else {
			int pzeros = Long.numberOfTrailingZeros(p);
			p >>= pzeros;

			int qzeros = Long.numberOfTrailingZeros(q);
			q >>= qzeros;
			int shift = Math.min(pzeros, qzeros);

			while (p != q) {
				long delta = p - q;
				// Branch-free min: this is delta when negative, else 0. So p becomes |p - q| and q
				// becomes the smaller value. Example gcd(12, 18): p 3, q 9, shift 1; p goes 6 then
				// 3, so the result is 3 << 1 = 6.
				long minDeltaOrZero = delta & delta >> 63;
				p = delta - minDeltaOrZero - minDeltaOrZero;
				q += minDeltaOrZero;
				// Odd minus odd is even, so stripping zeros keeps p odd.
				p >>= Long.numberOfTrailingZeros(p);
			}
			return p << shift;
		}
	}

	// multiplies, clamping to Long.MIN_VALUE or Long.MAX_VALUE on overflow
	public static long saturatedMultiply(long a, long b) {
		// Leading zeros of a, ~a, b and ~b bound the product's width. Above 65 it fits, and 64 or
		// 65 needs the division check. Example a = b = 3: 62 + 0 + 62 + 0 = 124, so the product is
		// returned as is.
		int naiveMultiplyHasOverflowed = Long.numberOfLeadingZeros(a) + Long.numberOfLeadingZeros(~a) + Long.numberOfLeadingZeros(b) + Long.numberOfLeadingZeros(~b);
		// On overflow, MAX_VALUE plus the sign bit of a ^ b gives MAX_VALUE for equal signs and
		// wraps to MIN_VALUE for differing signs. Negative a with MIN_VALUE is tested directly,
		// since -1 * MIN_VALUE / -1 wraps back to b.
		return naiveMultiplyHasOverflowed > 65 ? a * b : (a < 0L & b == Long.MIN_VALUE | naiveMultiplyHasOverflowed < 64) ? Long.MAX_VALUE + ((a ^ b) >>> 63) : (a != 0L && a * b / a != b ? Long.MAX_VALUE + ((a ^ b) >>> 63) : a * b);
	}





	public void initialize(Context context, com.bumptech.glide.Glide glide, com.bumptech.glide.Registry register) {
	}
	public abstract List loadItems(String url, List urls) throws SSLPeerUnverifiedException;
}
