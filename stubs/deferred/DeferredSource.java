// Stand-in for Firebase components' Deferred: a value that may arrive later. Nothing provides one here
// (no Firebase component runs), so a listener is never called.
package deferred;

import listeners.SourceListener;

public final class DeferredSource {
    public void addListener(SourceListener listener) {
    }
}
