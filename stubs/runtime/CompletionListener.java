// Small own replacement of kotlinx coroutines' CompletionHandler: told when a job ends, with the
// failure or null.
package runtime;

public interface CompletionListener {
    void invoke(Throwable cause);
}
