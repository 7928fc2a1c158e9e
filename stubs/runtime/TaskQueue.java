// Small own replacement of kotlinx coroutines' CoroutineDispatcher: runs blocks somewhere, and says
// whether a block must be handed over rather than run in place.
package runtime;

public abstract class TaskQueue {
    public boolean needsDispatch() {
        return true;
    }

    // context is the dispatcher (or job) on whose behalf the block runs.
    public abstract void dispatch(Object context, Runnable block);
}
