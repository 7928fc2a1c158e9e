// Stand-in for a library holder of a per-thread flag (UiActionRunnable kind 1 sets it for the thread
// it runs on; no caller builds one). Not rebuilt here.
package concurrent;

public final class ThreadFlagHolder {
    public final ThreadLocal<Boolean> threadLocal = ThreadLocal.withInitial(() -> Boolean.FALSE);
}
