package zalbezo.jpeg.xl.image.viewer.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.util.FileUtils;

/** Issue 11: the PDF reader shows the pages, asks for a password, deletes. */
@RunWith(RobolectricTestRunner.class)
public class PdfReaderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MediaFiles media;

    @Before
    public void mediaStore() {
        media = Robolectric.setupContentProvider(MediaFiles.class, "media");
    }

    /** A two-page PDF in the media store, encrypted when a password is given. */
    private Uri pdf(String password) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "doc.pdf");
        Uri uri = media.insert(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);
        try (FileOutputStream out = new FileOutputStream(media.file(uri))) {
            Document document = new Document();
            PdfWriter writer = PdfWriter.getInstance(document, out);
            if (password != null) {
                writer.setEncryption(password.getBytes(), null, PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_AES_128);
            }
            document.open();
            document.add(new Paragraph("one"));
            document.newPage();
            document.add(new Paragraph("two"));
            document.close();
        }
        return uri;
    }

    private PDFReader open(Uri uri, String record) {
        Intent intent = new Intent(app, PDFReader.class).putExtra("file_uri", uri)
                .putExtra("from_uri", true).putExtra("pref_string", record);
        return Robolectric.buildActivity(PDFReader.class, intent).setup().get();
    }

    @Test
    public void showsBothPagesAndATapTogglesTheHomeButton() throws Exception {
        PDFReader reader = open(pdf(null), "");
        assertEquals(2, reader.pageCount);
        assertEquals(2, reader.pdfView.pages.getChildCount());
        assertEquals("doc.pdf", reader.getTitle().toString());
        ActionBar bar = reader.getSupportActionBar();
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        reader.pdfView.pages.getChildAt(1).performClick();
        assertFalse(reader.busy);
        assertEquals(0, bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    }

    @Test
    public void aProtectedPdfAsksAgainUntilThePasswordIsRightAndCancelCloses() throws Exception {
        Uri uri = pdf("pw");
        PDFReader reader = open(uri, "");
        assertEquals(0, reader.pageCount);
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.password)).setText("wrong");
        ask.findViewById(R.id.proceed).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(ask, again);
        assertFalse(ask.isShowing());
        assertEquals(0, reader.pageCount);
        ((EditText) again.findViewById(R.id.password)).setText("pw");
        again.findViewById(R.id.proceed).performClick();
        assertFalse(again.isShowing());
        assertEquals(2, reader.pageCount);
        assertTrue(reader.printDisabled);

        PDFReader other = open(uri, "");
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void deleteDropsTheFileAndItsRecordAndCloses() throws Exception {
        Uri uri = pdf(null);
        String record = FileUtils.recordFile(app, uri.toString(), "doc.pdf", String.valueOf(media.file(uri).length()), ".pdf");
        PDFReader reader = open(uri, record);
        shadowOf(reader).clickMenuItem(R.id.delete_pdf);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ListScreen.await(reader::isFinishing);
        assertFalse(media.file(uri).exists());
        assertTrue(FileUtils.loadFavourites(app).isEmpty());
        assertTrue(app.getSharedPreferences(app.getPackageName(), 0).getBoolean("converted_update", false));
    }
}
