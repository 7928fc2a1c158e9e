/*
 * Updates a conversion's progress UI: kind 0 shows a processing dialog if none exists, and any
 * other kind marks the conversion done and shows the completed message.
 */
package app.converter2;

import app.convert.ui.ProgressHelper;

import app.crash.report.UiHelper;

import zalbezo.jpeg.xl.image.viewer.converter.R;

public final class ProgressRunnable implements Runnable {
    public final int kind;
    public final ConversionState state;

    public ProgressRunnable(ConversionState conversionState, int kind) {
        this.kind = kind;
        this.state = conversionState;
    }

    @Override
    public final void run() {
        ConversionState conversionState = this.state;
        switch (this.kind) {
            case 0:
                // The null check stops repeated posts from opening a second dialog.
                if (conversionState.progressDialog == null) {
                    conversionState.progressDialog = UiHelper.showProgress(conversionState.activity, conversionState.activity.getString(R.string.proccessing));
                    break;
                }
                break;
            default:
                ProgressHelper progressHelper = conversionState.progressDialog;
                if (progressHelper != null) {
                    progressHelper.setMessage(conversionState.activity.getString(R.string.completed));
                }
                // done is set even when no dialog is showing.
                conversionState.done = true;
                break;
        }
    }
}
