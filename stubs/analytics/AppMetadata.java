// Stand-in for measurement's app metadata parcel; only the app id is read here.
package analytics;

public final class AppMetadata {
    public final String appId;

    public AppMetadata(String appId) {
        this.appId = appId;
    }
}
