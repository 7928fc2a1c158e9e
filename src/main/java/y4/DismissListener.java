package y4;

import android.content.DialogInterface;

/**
 * Closes the dialog (the "no email client" info dialog's OK).
 */
public final class DismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
