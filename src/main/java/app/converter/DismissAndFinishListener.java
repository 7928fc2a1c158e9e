/*
 * Dialog button listener for MainActivity that always dismisses the dialog and, when built with
 * finishOnClick true, then finishes the activity too.
 */
package app.converter;

import android.content.DialogInterface;

import zalbezo.jpeg.xl.image.viewer.converter.MainActivity;

public final class DismissAndFinishListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    /**
     * Fixed at construction, so one listener either always or never finishes the activity.
     */
    public final boolean finishOnClick;

    public DismissAndFinishListener(MainActivity activity, boolean finishOnClick) {
        this.activity = activity;
        this.finishOnClick = finishOnClick;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (this.finishOnClick) {
            this.activity.finish();
        }
    }
}
