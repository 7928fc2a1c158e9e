/*
 * Button handler for dialogs in PDFReader. Kind 0 deletes the current document: it shows a
 * deleting progress dialog and runs a MultiTask (kind 1) on documentUri in the background. A
 * ProgressDismisser then receives that progress dialog and an ActivityCallback (kind 4) targeting
 * this listener, whose onFinished removes the stored entry and closes the reader. Other kinds only
 * dismiss the dialog.
 */
package app.converter;

import android.content.DialogInterface;
import android.net.Uri;

import app.convert.ui.ProgressHelper;
import app.converter2.BackgroundExecutor;
import app.converter2.MultiTask;
import app.converter2.ProgressDismisser;
import app.crash.report.UiHelper;

import zalbezo.jpeg.xl.image.viewer.converter.PDFReader;
import zalbezo.jpeg.xl.image.viewer.converter.R;

public final class PdfDeleteClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final PDFReader reader;

    public PdfDeleteClickListener(PDFReader reader, int kind) {
        this.kind = kind;
        this.reader = reader;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                PDFReader current = this.reader;
                // The reader's context field is itself a PDFReader; it supplies the strings and
                // serves as the task's context.
                PDFReader context = current.context;
                Uri uri = current.documentUri;
                ActivityCallback callback = new ActivityCallback(this, 4);
                ProgressHelper progressHelper = UiHelper.showProgress(context, context.getString(R.string.deleting));
                BackgroundExecutor.runAsync(new MultiTask(context, uri, 1), new ProgressDismisser(progressHelper, callback, 1));
                return;
            }
            default: {
                dialog.dismiss();
            }
        }
    }
}
