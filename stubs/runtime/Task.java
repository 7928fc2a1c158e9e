// Small own replacement of kotlinx coroutines' Job as the app uses it: a job that can be started.
package runtime;

public interface Task {
    // Starts a job created lazily; false when it had already started.
    boolean start();
}
