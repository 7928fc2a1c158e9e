// Stand-in for Crashlytics' SettingsRequest: what the settings GET is built from (headers and query);
// no settings request is made here.
package settings;

public final class SettingsQuery {
    public String googleAppId;
    public String deviceModel;
    public String osBuildVersion;
    public String osDisplayVersion;
    // A crashreport.InstallationIdProvider, asked for the id each time a request is built.
    public Object installationIdProvider;
    public String instanceId;
    public String displayVersion;
    public String buildVersion;
    public int source;
}
