// Stand-in for measurement's app metadata parcel.
package analytics;

public final class AppMetadata {
    public final String appId;
    public final String gmpAppId;
    public final String admobAppId;
    public final String appInstanceId;
    public final boolean measurementEnabled;

    public AppMetadata(String appId, String gmpAppId, String admobAppId, String appInstanceId, boolean measurementEnabled) {
        this.appId = appId;
        this.gmpAppId = gmpAppId;
        this.admobAppId = admobAppId;
        this.appInstanceId = appInstanceId;
        this.measurementEnabled = measurementEnabled;
    }
}
