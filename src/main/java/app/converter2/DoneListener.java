/*
 * Callback that receives whether a piece of work is done.
 */
package app.converter2;

public interface DoneListener {
    void onDone(boolean isDone);
}
