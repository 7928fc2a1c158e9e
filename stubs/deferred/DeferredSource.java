// Stand-in for Firebase components' Deferred: a value that may arrive later; listeners added before it
// arrives are called when it does, listeners added after are called at once.
package deferred;

import java.util.ArrayList;
import java.util.List;

import listeners.SourceListener;

public final class DeferredSource {
    private final List<SourceListener> waiting = new ArrayList<>();
    private Object value;
    private boolean available;

    public void addListener(SourceListener listener) {
        Object current;
        synchronized (this) {
            if (!this.available) {
                this.waiting.add(listener);
                return;
            }
            current = this.value;
        }
        listener.onAvailable(current);
    }

    public void provide(Object value) {
        List<SourceListener> toCall;
        synchronized (this) {
            if (this.available) {
                throw new IllegalStateException("provide() can be called only once.");
            }
            this.value = value;
            this.available = true;
            toCall = new ArrayList<>(this.waiting);
            this.waiting.clear();
        }
        for (SourceListener listener : toCall) {
            listener.onAvailable(value);
        }
    }
}
