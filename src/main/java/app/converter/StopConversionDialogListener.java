/*
 * Handles the yes and cancel buttons of the stop-conversion confirmation. Mode 0 sends a
 * stop_conversion broadcast from the activity cast from dialogHolder.c, then dismisses the
 * confirmation and the dialog cast from dialogHolder.b. Any other mode dismisses only the
 * confirmation.
 */
package app.converter;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.widget.ActivityHelper;

public final class StopConversionDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ActivityHelper dialogHolder;

    public StopConversionDialogListener(ActivityHelper dialogHolder, int mode) {
        this.mode = mode;
        this.dialogHolder = dialogHolder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                Intent intent = new Intent("stop_conversion");
                ActivityHelper dialogHolder = this.dialogHolder;
                ((Activity) dialogHolder.c).sendBroadcast(intent);
                dialog.dismiss();
                ((Dialog) dialogHolder.b).dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
