/*
 * Holds one shared boxed false, the same cached instance as Boolean.FALSE.
 */
package app.defaults;

public abstract class DefaultFlags {
    public static final Boolean FALSE_VALUE = Boolean.valueOf(false);
}
