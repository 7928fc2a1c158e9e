/*
 * Callback with no arguments, called by ProgressDismisser after it dismisses its dialog.
 */
package app.converter2;

public interface FinishListener {
    void onFinished();
}
