// Stand-in for measurement's event interceptor type, which DispatchRunnable kind 13 sets on the event API.
package analytics;

public interface EventInterceptor {
}
