package app.future;

import concurrent.AtomicHelper;

public final class SynchronizedUpdaters extends AtomicHelper {
    public SynchronizedUpdaters() {
        super(0);
    }

    /**
     * Fallback using a lock on the state object; each compare and swap is exact, with no retry.
     */
    @Override
    public final boolean compareAndSetHead(SyncState syncState, Node node, Node node2) {
        synchronized (syncState) {
            if (syncState.head == node) {
                syncState.head = node2;
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean compareAndSetState(SyncState syncState, Object obj, Object obj2) {
        synchronized (syncState) {
            if (syncState.value == obj) {
                syncState.value = obj2;
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean compareAndSetWaiters(SyncState syncState, Waiter waiter, Waiter waiter2) {
        synchronized (syncState) {
            if (syncState.waiters == waiter) {
                syncState.waiters = waiter2;
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setNext(Waiter waiter, Waiter waiter2) {
        waiter.next = waiter2;
    }

    @Override
    public final void setThread(Waiter waiter, Thread thread) {
        waiter.thread = thread;
    }
}
