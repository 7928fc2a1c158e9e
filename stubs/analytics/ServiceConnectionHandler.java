// Stand-in for measurement's service connection: DispatchRunnable kind 10 hands a disconnect to its
// client (there is no measurement service to bind, so none is made here).
package analytics;

public final class ServiceConnectionHandler {
    public ServiceClient client;
}
