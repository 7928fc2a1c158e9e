// Stand-in for the generated value class of Crashlytics' CrashlyticsReport (AutoValue_CrashlyticsReport).
package reportmodel;

import java.util.Objects;

public final class CrashReportValue extends CrashReport {
    private final String sdkVersion;
    private final String gmpAppId;
    private final String installationUuid;
    private final String displayVersion;

    public CrashReportValue(String sdkVersion, String gmpAppId, String installationUuid, String displayVersion) {
        this.sdkVersion = sdkVersion;
        this.gmpAppId = gmpAppId;
        this.installationUuid = installationUuid;
        this.displayVersion = displayVersion;
    }

    @Override
    public String getSdkVersion() {
        return sdkVersion;
    }

    @Override
    public String getGmpAppId() {
        return gmpAppId;
    }

    @Override
    public String getInstallationUuid() {
        return installationUuid;
    }

    @Override
    public String getDisplayVersion() {
        return displayVersion;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CrashReport)) {
            return false;
        }
        CrashReport that = (CrashReport) other;
        return Objects.equals(sdkVersion, that.getSdkVersion()) && Objects.equals(gmpAppId, that.getGmpAppId())
                && Objects.equals(installationUuid, that.getInstallationUuid())
                && Objects.equals(displayVersion, that.getDisplayVersion());
    }

    @Override
    public int hashCode() {
        return Objects.hash(sdkVersion, gmpAppId, installationUuid, displayVersion);
    }

    @Override
    public String toString() {
        return "CrashlyticsReport{sdkVersion=" + sdkVersion + ", gmpAppId=" + gmpAppId + ", installationUuid="
                + installationUuid + ", displayVersion=" + displayVersion + "}";
    }
}
