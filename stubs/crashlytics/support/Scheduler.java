// Stand-in for Firebase transport's work scheduler (only passed along).
package crashlytics.support;

public interface Scheduler {
}
