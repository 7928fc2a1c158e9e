// Stand-in for Crashlytics' Settings (the type of a settings response; no settings are fetched here).
package settings;

public final class AppSettings {
}
