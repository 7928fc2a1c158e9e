// Stand-in for the Crashlytics report model's CrashlyticsReport (the values a cached report holds).
package reportmodel;

public abstract class CrashReport {
    public abstract String getSdkVersion();

    public abstract String getGmpAppId();

    public abstract String getInstallationUuid();

    public abstract String getDisplayVersion();
}
