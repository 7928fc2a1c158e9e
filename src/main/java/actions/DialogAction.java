package actions;

import android.content.DialogInterface;

/**
 * Button of the "file could not be created" dialog after a PDF conversion, on the main screen
 * (kind 6, owner ActivityCallback) and in the converter (kind 3, owner CallbackAdapter): it only
 * closes the dialog, as the selection was already cleared.
 */
public final class DialogAction implements DialogInterface.OnClickListener {
    // Both kinds do the same, so neither argument is kept.
    public DialogAction(Object owner, int kind) {
    }

    /**
     * The button index is ignored, so every button of that dialog closes it the same way.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
