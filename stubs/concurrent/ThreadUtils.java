// Stand-in for Play services' thread helpers: a direct executor and the main-thread check.
package concurrent;

import android.os.Looper;

import support.DirectExecutor;

public final class ThreadUtils {
    public static final DirectExecutor directExecutor = new DirectExecutor();

    private ThreadUtils() {
    }

    public static boolean isMainThread() {
        Looper main = Looper.getMainLooper();
        return main != null && main.getThread() == Thread.currentThread();
    }
}
