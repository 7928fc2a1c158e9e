package batch;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.OutputFiles;
import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfWriter;

import app.converter2.ConversionState;
import app.converter2.MultiTask;
import app.converter2.ProgressRunnable;
import app.converter2.ResultListener;
import app.util.FileUtils;
import model.ImageItem;
import resources.ResourceHandle;
import state.AppState;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Puts the images into one PDF, an A4 page each (landscape when AppState says so), as JPEG at the
 * chosen quality, encrypted when a password is given. The PDF goes into a new output file named
 * after the given name; the ProgressHelper run after this task hands done and outputUri on.
 */
public final class ConvertAllTask implements Runnable {
    public final ConversionState state;
    public final ArrayList items;
    public final String password;
    public final int quality;
    public final String name;

    // The listener is not kept: the ProgressHelper that ConversionState runs after this task holds it.
    public ConvertAllTask(ConversionState state, ArrayList items, String password, int quality, String name, ResultListener listener) {
        this.state = state;
        this.items = items;
        this.password = password;
        this.quality = quality;
        this.name = name;
    }

    @Override
    public final void run() {
        Activity activity = this.state.activity;
        // Dialog steps run on the main thread, in order, before the completion callback posted after this task.
        Handler main = new Handler(Looper.getMainLooper());
        // Posted first, so this step runs before step 1 or the failure MultiTask.
        main.post(new ProgressRunnable(this.state, 0));
        // Read once, so every page has the same orientation.
        Rectangle pageSize = AppState.getInstance().landscape ? PageSize.A4.rotate() : PageSize.A4;
        // Zero margins let the image use the whole page.
        Document document = new Document(pageSize, 0, 0, 0, 0);
        OutputStream out = null;
        try {
            Uri uri = OutputFiles.create(activity, this.name, FileUtils.extensionFor(3));
            // A null uri goes down the same failure path as a write error.
            if (uri == null) {
                throw new IOException("No output file for " + this.name);
            }
            out = activity.getContentResolver().openOutputStream(uri);
            PdfWriter writer = PdfWriter.getInstance(document, out);
            // An empty password is treated like none. The only permission given is printing.
            if (this.password != null && !this.password.isEmpty()) {
                writer.setEncryption(this.password.getBytes("UTF-8"), null, PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_AES_128);
            }
            document.open();
            for (Object item : this.items) {
                // While state.ready is false, the paths are read as uri strings.
                Bitmap bitmap = FileUtils.decodeImage(activity, ((ImageItem) item).path, !this.state.ready);
                if (bitmap == null) {
                    // One unreadable image fails the whole PDF.
                    throw new IOException("Cannot decode " + ((ImageItem) item).path);
                }
                ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                // quality is the JPEG quality, 0 to 100.
                opaque(bitmap).compress(Bitmap.CompressFormat.JPEG, this.quality, jpeg);
                Image image = Image.getInstance(jpeg.toByteArray());
                // Keeps the aspect ratio. On portrait A4 (595 x 842 pt), a 3000 x 2000 image
                // scales to 595 x about 397 and is placed about 223 pt from the bottom.
                image.scaleToFit(pageSize.getWidth(), pageSize.getHeight());
                image.setAbsolutePosition((pageSize.getWidth() - image.getScaledWidth()) / 2, (pageSize.getHeight() - image.getScaledHeight()) / 2);
                document.newPage();
                document.add(image);
            }
            // The document is closed before outputUri is set and step 1 is posted, so the step
            // sees a finished file.
            document.close();
            out.close();
            this.state.outputUri = uri;
            main.post(new ProgressRunnable(this.state, 1));
        } catch (Exception e) {
            e.printStackTrace();
            // The failure step gets the document and the stream to close. out is still null when
            // the failure came before it was opened.
            main.post(new MultiTask(new ResourceHandle(document, out), 2, this.state));
        }
    }

    // JPEG has no alpha: transparent parts go white rather than black.
    private static Bitmap opaque(Bitmap bitmap) {
        if (!bitmap.hasAlpha()) {
            return bitmap;
        }
        // Same size as the source, drawn at 0, 0 over white.
        Bitmap white = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(white);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return white;
    }
}
