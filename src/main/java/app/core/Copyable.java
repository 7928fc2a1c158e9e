/*
 * Marker interface: implementers are Cloneable and the interface adds no methods.
 */
package app.core;

public interface Copyable extends Cloneable {
}
