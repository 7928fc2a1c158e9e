package app.lanvoro;

/**
 * Lets a function report its arity directly instead of having it inferred from its interfaces.
 */
public interface ArityProvider {
	/**
	 * Returns the function type arity.
	 */
	int getArity();
}
