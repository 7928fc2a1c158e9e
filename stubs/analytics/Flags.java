// Stand-in for measurement's feature flags: a name and the value used when no per-app value is known.
package analytics;

public final class Flags {
    public static final Flags rolloutCleanup = new Flags("measurement.rollout.cleanup_without_remote_config", true);
    public static final Flags sessionIdAccess = new Flags("measurement.session_id.get_enabled", true);

    public final String name;
    public final boolean defaultValue;

    public Flags(String name, boolean defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
