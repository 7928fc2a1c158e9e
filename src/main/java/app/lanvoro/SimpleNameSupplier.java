/*
 * Function0 whose invoke returns the simple class name of the target held through the
 * ClassNameLambda cast of this object.
 */
package app.lanvoro;

import kotlin.jvm.functions.Function0;

import lambdas.ClassNameLambda;

public abstract class SimpleNameSupplier extends BoundReference implements Function0 {
	@Override
	public final Object invoke() {
		return ((ClassNameLambda) this).target.getClass().getSimpleName();
	}

	protected SimpleNameSupplier() {
		super(null);
	}
}
