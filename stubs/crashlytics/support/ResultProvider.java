// Stand-in for a Firebase DI Provider: createResult() is Provider.get().
package crashlytics.support;

public interface ResultProvider {
    Object createResult();
}
