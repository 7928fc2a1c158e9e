/*
 * Handles clicks tied to a running conversion, with the behaviour picked by the mode given at
 * construction. Mode 0 stops at once: it sets the shared static stopped flag on
 * ImageConversionService and dismisses the dialog cast from dialogHolder.b. Any other mode asks
 * first, with a yes/cancel dialog whose two buttons get StopConversionDialogListener in modes 0
 * and 1.
 */
package app.converter;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.ActivityHelper;

import app.crash.report.UiHelper;

import zalbezo.jpeg.xl.image.viewer.converter.R;
import zalbezo.jpeg.xl.image.viewer.converter.services.ImageConversionService;

public final class ConversionDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityHelper dialogHolder;

    public ConversionDialogClickListener(ActivityHelper dialogHolder, int mode) {
        this.mode = mode;
        this.dialogHolder = dialogHolder;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                ImageConversionService.stopped = true;
                ((Dialog) dialogHolder.b).dismiss();
                return;
            default:
                Activity activity = (Activity) dialogHolder.c;
                UiHelper.showDialog(activity, activity.getString(R.string.stop_conversion), ((Activity) dialogHolder.c).getString(R.string.yes), ((Activity) dialogHolder.c).getString(R.string.cancel), new StopConversionDialogListener(dialogHolder, 0), new StopConversionDialogListener(dialogHolder, 1), true);
                return;
        }
    }
}
