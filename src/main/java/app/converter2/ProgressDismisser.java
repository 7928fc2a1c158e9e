/*
 * Completion callback that dismisses an optional progress dialog and then calls an optional finish
 * listener; both kind values do the same thing.
 */
package app.converter2;

import app.convert.ui.ProgressHelper;

public final class ProgressDismisser implements CompletionCallback {
    public final int kind;
    public final ProgressHelper progress;
    public final FinishListener listener;

    public ProgressDismisser(ProgressHelper progress, FinishListener listener, int kind) {
        this.kind = kind;
        this.progress = progress;
        this.listener = listener;
    }

    /**
     * Each field may be null and is then skipped; the dialog is dismissed before the listener
     * runs, so the listener sees it closed.
     */
    @Override
    public final void onComplete() {
        switch (this.kind) {
            case 0:
                ProgressHelper progressHelper = this.progress;
                if (progressHelper != null) {
                    progressHelper.dismissDialog();
                }
                FinishListener finishListener = this.listener;
                if (finishListener != null) {
                    finishListener.onFinished();
                    break;
                }
                break;
            default:
                ProgressHelper progressHelper2 = this.progress;
                if (progressHelper2 != null) {
                    progressHelper2.dismissDialog();
                }
                FinishListener finishListener2 = this.listener;
                if (finishListener2 != null) {
                    finishListener2.onFinished();
                    break;
                }
                break;
        }
    }
}
