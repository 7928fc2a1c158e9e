// Stand-in for the Crashlytics report model's CrashlyticsReport (the type of a cached report; no report is
// built here, as nothing is uploaded).
package reportmodel;

public abstract class CrashReport {
}
