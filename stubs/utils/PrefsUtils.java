// Bridge: kotlin's Intrinsics statics that R8 merged into a class named PrefsUtils (the app's own
// PrefsUtils roles live in other packages); each member hands on to kotlin.jvm.internal.Intrinsics.
package utils;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class PrefsUtils {
    private PrefsUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value, String name) {
        Intrinsics.checkNotNull(value, name);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    // The older name of the same parameter check.
    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    // Drops the frames up to the last one of classNameToDrop, so the trace starts at its caller
    // (Intrinsics keeps its own version package-private).
    public static Throwable sanitizeStackTrace(String classNameToDrop, Throwable throwable) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (classNameToDrop.equals(trace[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(trace, last + 1, trace.length));
        return throwable;
    }
}
