/*
 * Checks the PDF branch of the convert flow and the options dialog that feeds it. Before each
 * test, mainScreen installs a FakeMediaStore and launches MainActivity. image() writes solid red
 * PNGs of the given size into the app's files dir so they can be selected. The first test goes
 * from the convert button through the format list and options dialog to the saved, encrypted PDF.
 * It then reads that PDF back with PdfReader and follows the reader launch. The second test calls
 * UiHelper.showOptionsDialog directly with a callback that records name, quality and password, and
 * checks the dialog's refusals.
 */
package zalbezo.jpeg.xl.image.viewer.converter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.lowagie.text.exceptions.BadPasswordException;
import com.lowagie.text.pdf.PdfReader;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.crash.report.UiHelper;
import model.ImageItem;
import viewmodel.AppContext;

/** The selected images into one PDF, with an optional password. */
@RunWith(RobolectricTestRunner.class)
public class PdfMakeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private FakeMediaStore media;
    private MainActivity main;

    @Before
    public void mainScreen() {
        media = FakeMediaStore.install();
        main = TestHost.launch().get();
    }

    private String image(String name, int width, int height) throws Exception {
        File file = new File(app.getFilesDir(), name);
        Files.write(file.toPath(), TestHost.image(Bitmap.CompressFormat.PNG, width, height, Color.RED));
        // Returns the absolute path, which is also used as the selection key.
        return file.getPath();
    }

    @Test
    public void twoSelectedImagesBecomeOneLandscapePdfOpeningOnlyWithItsPassword() throws Exception {
        // The selection cache is static and shared across tests, so it is emptied before the two
        // images are added.
        AppContext.thumbnailCache.selections.clear();
        // One landscape and one portrait image, 40x30 and 30x40.
        for (String path : new String[] {image("a.png", 40, 30), image("b.png", 30, 40)}) {
            ImageItem item = new ImageItem(path);
            item.isFile = true;
            AppContext.thumbnailCache.setSelected(path, item, true, null);
        }
        ((View) main.binding.convertAll).performClick();
        // Item 3 of the format list is the PDF choice.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        Dialog options = ShadowDialog.getLatestDialog();
        EditText password = options.findViewById(R.id.password);
        ((EditText) options.findViewById(R.id.file_name)).setText("album");
        // Checking the box reveals the password field, as the next assert shows.
        options.findViewById(R.id.password_check).performClick();
        assertEquals(View.VISIBLE, password.getVisibility());
        password.setText("s3cret");
        options.findViewById(R.id.landscape).performClick();
        options.findViewById(R.id.proceed).performClick();

        // The conversion finishes asynchronously. main.query becomes non-empty once the saved
        // PDF's record is written.
        TestHost.await(() -> !main.query.isEmpty());
        // The record holds the Uri and the display name joined by "_exampledev": record[0] parses
        // as the PDF's Uri and record[1] is "album.pdf".
        String[] record = main.query.split("_exampledev");
        Uri pdf = Uri.parse(record[0]);
        assertEquals("album.pdf", record[1]);
        byte[] bytes = Files.readAllBytes(media.file(main.query).toPath());
        // Opening with "s3cret" succeeds, and opening without a password must fail, which shows
        // the file is encrypted with that password.
        PdfReader reader = new PdfReader(bytes, "s3cret".getBytes());
        assertEquals(2, reader.getNumberOfPages());
        // Page 1 is wider than it is tall because landscape was picked.
        assertTrue(reader.getPageSizeWithRotation(1).getWidth() > reader.getPageSizeWithRotation(1).getHeight());
        assertThrows(BadPasswordException.class, () -> new PdfReader(bytes));
        // A finished conversion empties the selection cache.
        assertTrue(AppContext.thumbnailCache.selections.isEmpty());
        // After the ad's turn the new PDF opens in the reader, with its record to drop on delete.
        TestHost.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(PDFReader.class.getName(), open.getComponent().getClassName());
        // file_uri carries the Uri part of the record, and pref_string carries the whole record.
        assertEquals(pdf, open.getParcelableExtra("file_uri"));
        assertEquals(main.query, open.getStringExtra("pref_string"));
    }

    @Test
    public void optionsRefuseAnEmptyNameAndAnEmptyCheckedPassword() {
        List<String> asked = new ArrayList<>();
        // Each accepted proceed adds one entry of the form name/quality/password.
        Dialog options = UiHelper.showOptionsDialog(main, (name, quality, word) -> asked.add(name + "/" + quality + "/" + word));
        EditText name = options.findViewById(R.id.file_name);
        EditText password = options.findViewById(R.id.password);
        View check = options.findViewById(R.id.password_check);
        View proceed = options.findViewById(R.id.proceed);
        // An empty name sets an error on the name field and the callback is not called.
        proceed.performClick();
        assertEquals(main.getString(R.string.enter_file_name_here), String.valueOf(name.getError()));
        name.setText("album");
        check.performClick();
        // A password made only of spaces still counts as empty while the box is checked.
        password.setText("  ");
        proceed.performClick();
        assertEquals(main.getString(R.string.enter_password), String.valueOf(password.getError()));
        assertTrue(options.isShowing());
        assertTrue(asked.isEmpty());
        // Unchecking hides and empties the field, and the PDF goes ahead without a password.
        check.performClick();
        assertEquals(View.GONE, password.getVisibility());
        ((RadioButton) options.findViewById(R.id.radioButton_m)).setChecked(true);
        proceed.performClick();
        // The password part is empty after unchecking, giving "album/50/", and the dialog closes.
        assertEquals(List.of("album/50/"), asked);
        assertFalse(options.isShowing());
    }
}
