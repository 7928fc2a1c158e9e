// Small own replacement of kotlinx coroutines' DisposableHandle: undoes a registration.
package runtime;

public interface Registration {
    void dispose();
}
