package app.dialog;

import android.content.DialogInterface;

import app.convert.ui.SelectionCallback;
import app.converter2.ThumbnailCache;

import viewmodel.AppContext;

/**
 * Dialog click listener by kind: kind 0 hands the clicked item's index to a SelectionCallback (the
 * format choice); kind 7 is the "no" of the main screen's delete question and, like the viewer's,
 * closes the dialog and clears the selection.
 */
public final class IndexedClickListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int kind;

    public IndexedClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                // Closed before the callback runs; which is the list position, so it is the format
                // index.
                dialog.dismiss();
                ((SelectionCallback) this.owner).select(which);
                return;
            // Every kind but 0 ends here, not only kind 7.
            default:
                dialog.dismiss();
                ThumbnailCache thumbnailCache = AppContext.thumbnailCache;
                // The shared store may not exist yet; then only the dialog closes.
                if (thumbnailCache != null) {
                    thumbnailCache.clear();
                }
                return;
        }
    }
}
