/*
 * AtomicHelper that keeps the same compare-and-set contract by locking the SyncState. It compares
 * by reference and swaps a field only when it still holds expect. setNext and setThread are plain
 * writes to Waiter's volatile fields.
 */
package app.future;

import concurrent.AtomicHelper;

public final class SynchronizedUpdaters extends AtomicHelper {
    public SynchronizedUpdaters() {
        super(0);
    }

    @Override
    public final boolean compareAndSetHead(SyncState syncState, Node expect, Node update) {
        // All three compare-and-set methods lock the same SyncState, so they are atomic with
        // respect to each other.
        synchronized (syncState) {
            if (syncState.head == expect) {
                syncState.head = update;
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean compareAndSetState(SyncState syncState, Object expect, Object update) {
        synchronized (syncState) {
            if (syncState.value == expect) {
                syncState.value = update;
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean compareAndSetWaiters(SyncState syncState, Waiter expect, Waiter update) {
        synchronized (syncState) {
            if (syncState.waiters == expect) {
                syncState.waiters = update;
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setNext(Waiter waiter, Waiter next) {
        waiter.next = next;
    }

    @Override
    public final void setThread(Waiter waiter, Thread thread) {
        waiter.thread = thread;
    }
}
