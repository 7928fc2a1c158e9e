package app.dialogs;

import android.content.DialogInterface;

import androidx.appcompat.widget.ActivityHelper;

/**
 * The output-folder dialog's listener (ItemClickListener's folder picker): kind 1 takes the chosen
 * storage, kind 0 is cancel and only closes the dialog.
 */
public final class StorageOptionListener implements DialogInterface.OnClickListener {
    public final ActivityHelper folderPicker;
    public final int kind;

    public StorageOptionListener(ActivityHelper folderPicker, int kind) {
        this.folderPicker = folderPicker;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Dialog buttons pass negative values, so only a list item changes the option; e.g. item 2
        // shows label 3.
        if (this.kind == 1 && which >= 0) {
            // The dialog lists storage_options from index 1 on, so item 0 is option 1.
            this.folderPicker.showStorageOption(which + 1, false);
        }
    }
}
