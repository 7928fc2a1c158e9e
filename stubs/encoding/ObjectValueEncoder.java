// Stand-in for Firebase encoders' ObjectEncoder: writes an object's fields into its context.
package encoding;

public interface ObjectValueEncoder extends ValueEncoder {
}
