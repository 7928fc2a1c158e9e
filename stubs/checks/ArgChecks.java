// Small own replacement of Guava's MathPreconditions.checkNonNegative (package-private there).
package checks;

public final class ArgChecks {
    private ArgChecks() {
    }

    public static long checkNonNegative(long value, String role) {
        if (value < 0) {
            throw new IllegalArgumentException(role + " (" + value + ") must be >= 0");
        }
        return value;
    }
}
