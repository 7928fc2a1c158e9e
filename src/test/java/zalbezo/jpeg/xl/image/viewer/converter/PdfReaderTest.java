/*
 * Starts PDFReader on PDFs held in a FakeMediaStore and checks page display, the password loop and
 * deletion. open() builds the activity from the extras the PDF maker sends: the file Uri, a
 * from_uri flag and the record string, which is empty when a test needs no record. The tests read
 * the reader's pageCount, page views, busy and printDisabled fields directly, and drive dialogs
 * through ShadowDialog's latest dialog.
 */
package zalbezo.jpeg.xl.image.viewer.converter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;



import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.util.FileUtils;

/** The PDF reader shows the pages, asks for a password, deletes. */
@RunWith(RobolectricTestRunner.class)
public class PdfReaderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private FakeMediaStore media;

    @Before
    public void mediaStore() {
        media = FakeMediaStore.install();
    }

    /** A two-page PDF in the media store, encrypted when a password is given. */
    private Uri pdf(String password) throws Exception {
        return media.add("doc.pdf", TestHost.pdf(password));
    }

    private PDFReader open(Uri uri, String record) {
        Intent intent = new Intent(app, PDFReader.class).putExtra("file_uri", uri)
                .putExtra("from_uri", true).putExtra("pref_string", record);
        // setup() runs the full create-start-resume cycle, so pages or the password dialog exist
        // when this returns.
        return Robolectric.buildActivity(PDFReader.class, intent).setup().get();
    }

    @Test
    public void showsBothPagesAndATapTogglesTheHomeButton() throws Exception {
        PDFReader reader = open(pdf(null), "");
        // Both the counted pages and the child views in the page container match the document's 2
        // pages.
        assertEquals(2, reader.pageCount);
        assertEquals(2, reader.pdfView.pages.getChildCount());
        // The title is the file's display name.
        assertEquals("doc.pdf", reader.getTitle().toString());
        ActionBar bar = reader.getSupportActionBar();
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // A tap on a page hides the home-as-up button; busy must also be false afterwards.
        reader.pdfView.pages.getChildAt(1).performClick();
        assertFalse(reader.busy);
        assertEquals(0, bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    }

    @Test
    public void aProtectedPdfAsksAgainUntilThePasswordIsRightAndCancelCloses() throws Exception {
        Uri uri = pdf("pw");
        PDFReader reader = open(uri, "");
        // A locked file shows no pages until a password is accepted.
        assertEquals(0, reader.pageCount);
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.password)).setText("wrong");
        ask.findViewById(R.id.proceed).performClick();
        // A wrong password closes the first dialog and opens a new one instead of reusing it.
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(ask, again);
        assertFalse(ask.isShowing());
        assertEquals(0, reader.pageCount);
        ((EditText) again.findViewById(R.id.password)).setText("pw");
        again.findViewById(R.id.proceed).performClick();
        assertFalse(again.isShowing());
        assertEquals(2, reader.pageCount);
        // Unlocking the encrypted file also sets printDisabled.
        assertTrue(reader.printDisabled);

        // A second reader on the same locked file. Cancelling its password dialog finishes that
        // activity.
        PDFReader other = open(uri, "");
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void deleteDropsTheFileAndItsRecordAndCloses() throws Exception {
        Uri uri = pdf(null);
        // Writes a record for the file with its byte length as the size field, so delete has a
        // record to drop alongside the file.
        String record = FileUtils.recordFile(app, uri.toString(), "doc.pdf", String.valueOf(media.file(uri.toString()).length()), ".pdf");
        PDFReader reader = open(uri, record);
        shadowOf(reader).clickMenuItem(R.id.delete_pdf);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deletion completes asynchronously, so the test waits for the reader to finish before
        // checking the results.
        TestHost.await(reader::isFinishing);
        assertFalse(media.file(record).exists());
        // The favourites list is empty, so the record went with the file.
        assertTrue(FileUtils.loadFavourites(app).isEmpty());
        // Deleting also sets converted_update in the app's preferences.
        assertTrue(app.getSharedPreferences(app.getPackageName(), 0).getBoolean("converted_update", false));
    }
}
