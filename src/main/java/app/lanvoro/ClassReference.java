/*
 * Wraps a Java Class as a ClassHolder. Equality and hash code follow the wrapped class, so two
 * references to the same class compare equal. toString marks that Kotlin reflection is not
 * available.
 */
package app.lanvoro;

import kotlin.jvm.internal.Intrinsics;

public final class ClassReference implements ClassHolder {
    public final Class jClass;

    @Override
    public final Class getJavaClass() {
        return this.jClass;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ClassReference && Intrinsics.areEqual(this.jClass, ((ClassReference) other).jClass);
    }

    @Override
    public final int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }

    public ClassReference(Class jClass) {
        // Rejects null here, so hashCode and toString can dereference jClass without a check.
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        this.jClass = jClass;
    }
}
