// Stand-in for measurement's conditional user property parcel and its property; a null value
// means removal. Nothing here makes one (no remote caller), DispatchRunnable kind 5 only reads it.
package analytics;

public final class ConditionalProperty {
    public String appId;
    public UserProperty property;

    public static final class UserProperty {
        public String name;
        public Object value;

        public Object getValue() {
            return value;
        }
    }
}
