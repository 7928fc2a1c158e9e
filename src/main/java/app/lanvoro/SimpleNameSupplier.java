package app.lanvoro;

import functions.NoArgFunction;

import lambdas.ClassNameLambda;

public abstract class SimpleNameSupplier extends BoundReference implements NoArgFunction {
	@Override
	public final Object invoke() {
		// Only ClassNameLambda subclasses work here. Any other subclass fails the cast.
		return ((ClassNameLambda) this).target.getClass().getSimpleName();
	}

	protected SimpleNameSupplier() {
		super(null);
	}
}
