/*
 * Runs one shared check against two AtomicHelper implementations: the AtomicUpdaters instance
 * SyncState holds and a SynchronizedUpdaters. The check covers compare-and-set on a SyncState's
 * value, listener head and waiter stack, plus the plain next and thread setters.
 */
package app.future;

import static org.junit.Assert.*;

import concurrent.AtomicHelper;

import org.junit.Test;

public class UpdatersTest {
    private static void checkHelper(AtomicHelper helper) {
        SyncState future = new SyncState();
        Object done = new Object();
        // Each compare-and-set succeeds only while the field still holds the expected value, so
        // repeating one with null fails once the field is set.
        assertTrue(helper.compareAndSetState(future, null, done));
        assertFalse(helper.compareAndSetState(future, null, new Object()));
        assertSame(done, future.value);

        Node listener = new Node(() -> { }, Runnable::run);
        assertTrue(helper.compareAndSetHead(future, null, listener));
        assertFalse(helper.compareAndSetHead(future, null, listener));

        // push two waiters the way a blocked get() does: link to the head, then swap the head
        Waiter first = new Waiter();
        assertTrue(helper.compareAndSetWaiters(future, null, first));
        Waiter second = new Waiter();
        helper.setNext(second, first);
        assertTrue(helper.compareAndSetWaiters(future, first, second));
        // first is no longer the head now that second has replaced it, so this swap must fail and
        // leave second in place.
        assertFalse(helper.compareAndSetWaiters(future, first, Waiter.SHARED));
        assertSame(first, future.waiters.next);
        // A new Waiter is expected to record the thread that created it.
        assertSame(Thread.currentThread(), future.waiters.thread);
        helper.setThread(second, null);
        assertSame(null, second.thread);
    }

    @Test
    public void fieldUpdaterHelper() {
        assertTrue(SyncState.helper instanceof AtomicUpdaters);
        checkHelper(SyncState.helper);
    }

    @Test
    public void lockingHelper() {
        checkHelper(new SynchronizedUpdaters());
    }
}
