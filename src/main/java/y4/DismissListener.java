package y4;

import android.content.DialogInterface;

/**
 * Closes the dialog (the "no email client" info dialog's OK).
 */
public final class DismissListener implements DialogInterface.OnClickListener {
    // Kind 1 is its only kind, so it is not kept.
    public DismissListener(int kind) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every button closes the dialog; which is not read.
        dialog.dismiss();
    }
}
