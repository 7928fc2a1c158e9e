package compat;

// Stand-in for the library holder that AppTaskRunner kind 18 creates and hands to a
// DeferredCallback; nothing in the app reads it, so it keeps only the kind it was made with.
public final class Registry {

    public final int kind;

    public Registry(int kind) {
        this.kind = kind;
    }
}
