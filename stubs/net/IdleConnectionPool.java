// Small own replacement of OkHttp's ConnectionPool state as its cleanup (UiActionRunnable's default
// kind) reads it: the connections, the keep-alive, the idle limit and whether cleanup is running.
package net;

import connection.PooledConnection;

import java.lang.ref.Reference;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public final class IdleConnectionPool {
    public final ArrayDeque<PooledConnection> connections = new ArrayDeque<>();
    public final int maxIdleConnections;
    public final long keepAliveNanos;
    public boolean cleanupRunning;

    public IdleConnectionPool(int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit) {
        this.maxIdleConnections = maxIdleConnections;
        this.keepAliveNanos = timeUnit.toNanos(keepAliveDuration);
    }

    // How many requests still use the connection. A request dropped without being released (its
    // reference cleared) is a leak: it no longer counts, and a connection left with none is marked
    // idle for a whole keep-alive so the next cleanup evicts it at once.
    public int activeUseCount(PooledConnection connection, long now) {
        Iterator<Reference<Object>> it = connection.allocations.iterator();
        boolean leaked = false;
        while (it.hasNext()) {
            if (it.next().get() == null) {
                // OkHttp also logs each leak and sets noNewStreams; here the reference is only
                // dropped.
                it.remove();
                leaked = true;
            }
        }
        if (leaked && connection.allocations.isEmpty()) {
            connection.idleAtNanos = now - keepAliveNanos;
        }
        return connection.allocations.size();
    }
}
