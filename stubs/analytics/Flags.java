// Stand-in for measurement's feature flags: each keeps the value used when no per-app value is known
// (none is, here: nothing is fetched from a server).
package analytics;

public final class Flags {
    public static final Flags rolloutCleanup = new Flags(true);
    public static final Flags sessionIdAccess = new Flags(true);

    public final boolean defaultValue;

    public Flags(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }
}
