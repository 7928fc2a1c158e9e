// Small own replacement of kotlinx coroutines' CoroutineScope(context) and the scope it makes: the
// dispatcher coroutines launched in the scope run on.
package scopes;

import runtime.TaskQueue;

public final class ScopeFactory {
    public final TaskQueue dispatcher;

    private ScopeFactory(TaskQueue dispatcher) {
        this.dispatcher = dispatcher;
    }

    public static ScopeFactory create(TaskQueue dispatcher) {
        return new ScopeFactory(dispatcher);
    }
}
