// Small own replacement of OkHttp's Util.closeQuietly: closes a socket, ignoring failures (a null
// socket is skipped).
package ioutil;

import java.io.IOException;
import java.net.Socket;

public final class IoUtils {
    private IoUtils() {
    }

    public static void closeQuietly(Socket socket) {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed or broken: nothing left to release
            }
        }
    }
}
