// Stand-in for the ad SDK's request holder: reference holds the request in flight, released when done
// (DispatchRunnable kind 1 hands a relays.Relay of kind 17 to the request). No ad request is made here.
package common;

import java.util.concurrent.atomic.AtomicReference;

public final class PendingRequest {
    public final AtomicReference reference = new AtomicReference();
}
