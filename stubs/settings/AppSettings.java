// Stand-in for Crashlytics' Settings: the values of a settings response the report senders read.
package settings;

public final class AppSettings {
    public final long expiresAtMillis;
    public final boolean collectReports;

    public AppSettings(long expiresAtMillis, boolean collectReports) {
        this.expiresAtMillis = expiresAtMillis;
        this.collectReports = collectReports;
    }
}
