// Stand-in for a Firebase transport DI factory (a Provider of one dependency).
package crashlytics.support;

public interface DependencySource extends ResultProvider {
}
