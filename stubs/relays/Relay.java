// Stand-in for the ad SDK's request relay (R8-merged (value, kind) class; its app role is
// callback.DeferredCallback): kind 17 runs when the request in flight completes and clears the holder's
// reference to it, so a new request may start.
package relays;

import java.util.concurrent.atomic.AtomicReference;

public final class Relay implements Runnable {
    public final Object value;
    public final int kind;

    public Relay(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                ((AtomicReference) value).set(null);
        }
    }
}
