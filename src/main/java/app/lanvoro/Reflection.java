/*
 * At class load, tries to create Kotlin's full reflection factory by name, and falls back to the
 * plain ReflectionFactory when that class is missing, cannot be instantiated or is not a
 * ReflectionFactory.
 */
package app.lanvoro;

import kotlin.jvm.internal.ReflectionFactory;

public abstract class Reflection {

	public static final ReflectionFactory factory;

	static {
		ReflectionFactory impl = null;

		try {
			impl = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
		} catch (
						 ClassCastException |
						 ClassNotFoundException |
						 InstantiationException |
						 IllegalAccessException ignore) {
		}

		factory = impl != null ? impl : new ReflectionFactory();
	}

	/**
	 * Builds a new ClassReference on every call. Nothing is cached.
	 */
	public static ClassReference getOrCreateKotlinClass(Class jClass) {
		return new ClassReference(jClass);
	}

}
