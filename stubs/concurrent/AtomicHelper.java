// Small own replacement of Guava AbstractFuture's private AtomicHelper: the compare-and-set and
// lazy-set steps on a future's state, its listener list and its waiter list.
package concurrent;

import app.future.Node;
import app.future.SyncState;
import app.future.Waiter;

public abstract class AtomicHelper {
    // R8 gave the merged constructor an int marker; the helpers pass 0 and nothing reads it.
    public AtomicHelper(int unused) {
    }

    public abstract boolean compareAndSetHead(SyncState future, Node expect, Node update);

    public abstract boolean compareAndSetState(SyncState future, Object expect, Object update);

    public abstract boolean compareAndSetWaiters(SyncState future, Waiter expect, Waiter update);

    public abstract void setNext(Waiter waiter, Waiter next);

    public abstract void setThread(Waiter waiter, Thread thread);
}
