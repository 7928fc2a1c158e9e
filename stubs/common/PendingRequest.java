// Stand-in for the ad SDK's request holder: reference holds the request in flight; start() records it and
// has it released when done (DispatchRunnable kind 1 hands a relays.Relay of kind 17 to the request).
package common;

import app.task.DispatchRunnable;

import java.util.concurrent.atomic.AtomicReference;

public final class PendingRequest {
    public final AtomicReference reference = new AtomicReference();

    public void start(RequestCallback request) {
        reference.set(request);
        new DispatchRunnable(this, 1, request).run();
    }
}
