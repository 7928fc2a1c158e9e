// Stand-in for the library holder that AppTaskRunner kind 18 creates and hands to a
// DeferredCallback; nothing in the app reads it, so it keeps nothing.
package compat;

public final class Registry {
    public Registry(int kind) {
    }
}
