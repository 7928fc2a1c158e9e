// Stand-in for the generated value class of Crashlytics' CrashlyticsReport (AutoValue_CrashlyticsReport);
// none is built here.
package reportmodel;

public final class CrashReportValue extends CrashReport {
}
