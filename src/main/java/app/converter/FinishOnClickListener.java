/*
 * Dialog button handler for ConverterActivity: mode 0 finishes the activity, and every other mode,
 * such as the 2 that ConverterListener passes, does nothing here.
 */
package app.converter;

import android.content.DialogInterface;

import zalbezo.jpeg.xl.image.viewer.converter.ConverterActivity;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ConverterActivity activity;

    public FinishOnClickListener(ConverterActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                activity.finish();
                return;
            default:
                return;
        }
    }
}
