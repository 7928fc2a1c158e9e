// Small own replacement of OkHttp's RealConnection as its pool sees it: the socket, the requests
// using it (weak references, as in OkHttp) and when it last became idle.
package connection;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public final class PooledConnection {
    public final Socket socket;
    public final List<Reference<Object>> allocations = new ArrayList<>();
    public long idleAtNanos = Long.MAX_VALUE;

    public PooledConnection(Socket socket) {
        this.socket = socket;
    }
}
