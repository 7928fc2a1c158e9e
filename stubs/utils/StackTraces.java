// Own replacement: kotlin's Intrinsics.sanitizeStackTrace, which Intrinsics keeps package-private.
package utils;

import java.util.Arrays;

public final class StackTraces {
    private StackTraces() {
    }

    // Drops the frames up to the last one of classNameToDrop, so the trace starts at its caller.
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
