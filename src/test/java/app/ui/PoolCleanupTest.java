/*
 * Runs an IdleConnectionPool cleanup through UiActionRunnable kind 13 on a separate thread, with
 * connection idle times set by hand. It checks that the surplus idle connection is closed first
 * and that the loop then waits while the rest are within keep-alive. It also checks that the loop
 * ends and clears cleanupRunning once the test empties the pool and wakes it under the pool's
 * lock.
 */
package app.ui;

import static org.junit.Assert.*;

import connection.PooledConnection;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.IdleConnectionPool;

import org.junit.Test;

public class PoolCleanupTest {
    /**
     * Adds a connection with an unconnected socket and a chosen idle start, given in nanoTime
     * units.
     */
    private static PooledConnection idleSince(IdleConnectionPool pool, long idleAtNanos) {
        PooledConnection connection = new PooledConnection(new Socket());
        connection.idleAtNanos = idleAtNanos;
        pool.connections.add(connection);
        return connection;
    }

    @Test
    public void evictsOldestIdleThenWaitsAndStopsWhenEmpty() throws Exception {
        // one idle connection allowed, a long keep-alive: the surplus one goes at once
        IdleConnectionPool pool = new IdleConnectionPool(1, 60, TimeUnit.SECONDS);
        long now = System.nanoTime();
        // The connections have been idle for two seconds and one second; with one idle connection
        // allowed, the older one is the one evicted.
        PooledConnection oldest = idleSince(pool, now - 2_000_000_000L);
        PooledConnection newer = idleSince(pool, now - 1_000_000_000L);
        Object request = new Object();
        PooledConnection inUse = idleSince(pool, Long.MAX_VALUE);
        // The allocation pointing at request keeps this connection counted as in use, so it stays
        // in the pool.
        inUse.allocations.add(new WeakReference<>(request));
        // Set before the thread starts, so the test can see the runnable clear it on exit.
        pool.cleanupRunning = true;

        Thread cleanup = new Thread(new UiActionRunnable(pool, 13));
        cleanup.start();
        long deadline = System.currentTimeMillis() + 5000;
        // Polls for up to five seconds until the eviction closes the oldest socket.
        while (!oldest.socket.isClosed() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertTrue(oldest.socket.isClosed());
        Thread.sleep(100);
        // the rest is within keep-alive, so the cleanup waits for the newer one to expire
        assertTrue(cleanup.isAlive());
        assertFalse(newer.socket.isClosed());
        // The pool is changed and notified under its own monitor, which wakes the cleanup from its
        // wait so it finds an empty pool and stops.
        synchronized (pool) {
            assertEquals(List.of(newer, inUse), List.copyOf(pool.connections));
            pool.connections.clear();
            pool.notifyAll();
        }
        cleanup.join(5000);
        assertFalse(cleanup.isAlive());
        assertFalse(pool.cleanupRunning);
        // Keeps request strongly reachable until here, so the weak reference held in inUse is not
        // cleared while the cleanup runs.
        Reference.reachabilityFence(request);
    }
}
