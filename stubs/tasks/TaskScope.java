// Stand-in for the Tasks-side type R8 merged into ProgressHelper's (TaskScope, TaskHandle) constructor, which nothing
// in the app calls: only the type is needed.
package tasks;

public interface TaskScope {
}
