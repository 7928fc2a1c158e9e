// Stand-in for Crashlytics' SettingsRequest: what the settings GET is built from (headers and query).
package settings;

public final class SettingsQuery {
    public final String googleAppId;
    public final String deviceModel;
    public final String osBuildVersion;
    public final String osDisplayVersion;
    // A crashreport.InstallationIdProvider, asked for the id each time a request is built.
    public final Object installationIdProvider;
    public final String instanceId;
    public final String displayVersion;
    public final String buildVersion;
    public final int source;

    public SettingsQuery(String googleAppId, String deviceModel, String osBuildVersion, String osDisplayVersion,
            Object installationIdProvider, String instanceId, String displayVersion, String buildVersion, int source) {
        this.googleAppId = googleAppId;
        this.deviceModel = deviceModel;
        this.osBuildVersion = osBuildVersion;
        this.osDisplayVersion = osDisplayVersion;
        this.installationIdProvider = installationIdProvider;
        this.instanceId = instanceId;
        this.displayVersion = displayVersion;
        this.buildVersion = buildVersion;
        this.source = source;
    }
}
