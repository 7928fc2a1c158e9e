package app.converter;

import android.content.DialogInterface;
import android.net.Uri;

import app.convert.ui.ProgressHelper;
import tasks.ExceptionNotifier;
import tasks.ProgressTaskCallback;
import tasks.UriTask;
import app.crash.report.UiHelper;

import zalbezo.jpeg.xl.image.viewer.converter.PDFReader;
import zalbezo.jpeg.xl.image.viewer.converter.R;

public final class PdfDeleteClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final PDFReader reader;

    public PdfDeleteClickListener(PDFReader pDFReader, int i2) {
        this.kind = i2;
        this.reader = pDFReader;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        switch (this.kind) {
            case 0: {
                PDFReader current = this.reader;
                PDFReader context = current.context;
                Uri uri = current.documentUri;
                // Kind 4 makes the callback's onFinished close the reader after deletion.
                ActivityCallback callback = new ActivityCallback(this, 4);
                ProgressHelper progressHelper = UiHelper.showProgress(context, context.getString(R.string.deleting));
                ExceptionNotifier.runAsync(new UriTask(context, uri, 1), new ProgressTaskCallback(progressHelper, callback, 1));
                return;
            }
            default: {
                dialogInterface.dismiss();
            }
        }
    }
}
