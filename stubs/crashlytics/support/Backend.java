// Stand-in for a Firebase transport backend (only passed along; nothing is uploaded).
package crashlytics.support;

public interface Backend {
}
