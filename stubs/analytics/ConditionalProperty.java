// Stand-in for measurement's conditional user property parcel and its property; a null value
// means removal.
package analytics;

public final class ConditionalProperty {
    public final String appId;
    public final UserProperty property;

    public ConditionalProperty(String appId, String name, Object value) {
        this.appId = appId;
        this.property = new UserProperty(name, value);
    }

    public static final class UserProperty {
        public final String name;
        public final Object value;

        public UserProperty(String name, Object value) {
            this.name = name;
            this.value = value;
        }

        public Object getValue() {
            return value;
        }
    }
}
