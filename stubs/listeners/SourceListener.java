// Stand-in for Firebase components' DeferredHandler lambdas (kind 1: Crashlytics' analytics proxy, which
// would attach analytics' event receiver once analytics is available). Analytics never becomes available
// here (deferred.DeferredSource), so it has nothing to run.
package listeners;

public final class SourceListener {
    public SourceListener(Object owner, int kind) {
    }
}
