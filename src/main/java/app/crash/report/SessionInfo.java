/*
 * Immutable holder for an app id, app version and device id, all set once in the constructor.
 */
package app.crash.report;

public final class SessionInfo {
    public final String appId;
    public final String appVersion;
    public final String deviceId;

    public SessionInfo(String appId, String appVersion, String deviceId) {
        this.appId = appId;
        this.appVersion = appVersion;
        this.deviceId = deviceId;
    }
}
