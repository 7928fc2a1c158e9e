/*
 * Robolectric tests of ConverterActivity: picking files through the document picker, which input
 * extensions each conversion type keeps, removing picked items from the grid, and a full PNG to
 * JXL run. Files come from a fresh FakeMediaStore; a pick taps add, answers the picker's request
 * with a clip of uris and idles the main looper. Picked items arrive asynchronously, so checks
 * wait on selectedItems with TestHost.await. The conversion runs in the service the convert tap
 * starts, and its outputs are decoded with the djxl tool to check their sizes.
 */
package zalbezo.jpeg.xl.image.viewer.converter;

import static android.graphics.Bitmap.CompressFormat.PNG;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.FileUtils;
import model.ImageItem;
import state.AppState;

/** The converter screen, JXL to PNG/JPEG/WEBP and back. */
@RunWith(RobolectricTestRunner.class)
public class ConverterScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private FakeMediaStore store;

    @Before
    public void setUp() {
        store = FakeMediaStore.install();
    }

    /**
     * The type goes through AppState before the activity is built; 5 accepts only JXL and 6
     * accepts JPEG, PNG and WEBP, as the refusal texts below show.
     */
    private ConverterActivity open(int type) {
        AppState.get().converterType = type;
        return Robolectric.buildActivity(ConverterActivity.class).setup().get();
    }

    /** Taps "add" and answers the document picker with the uris. */
    private void pick(ConverterActivity converter, Uri... uris) {
        converter.binding.add.performClick();
        // Runs the tap's posted work so the picker request has been started before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(converter).getNextStartedActivityForResult();
        shadowOf(converter).receiveResult(request.intent, Activity.RESULT_OK, TestHost.clip(new Intent(), uris));
        // Lets the result handling posted on the main looper run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String refusal() {
        // Text of the newest dialog's message view, where a refused pick is explained.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static int count(ConverterActivity converter) {
        // selectedItems can be null, which counts as 0.
        return converter.selectedItems == null ? 0 : converter.selectedItems.size();
    }

    @Test
    public void convertsTwoPickedPngFilesToJxl() throws Exception {
        // Two PNGs of 40×30 and 24×16, whose sizes the JXL outputs must keep.
        Uri beach = store.add("beach.png", TestHost.image(PNG, 40, 30, 0));
        Uri hill = store.add("hill.png", TestHost.image(PNG, 24, 16, 0));
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        ((View) mainController.get().binding.converter).performClick();
        // The main screen's converter button opens a dialog; its to_avif choice starts
        // ConverterActivity, which reads type 6.
        ShadowDialog.getLatestDialog().findViewById(R.id.to_avif).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ConverterActivity.class.getName(), next.getComponent().getClassName());
        mainController.pause().stop();
        ConverterActivity converter = Robolectric.buildActivity(ConverterActivity.class, next).setup().get();
        assertEquals(6, converter.conversionType);

        pick(converter, beach, hill);
        // Wait until both picked files have been added.
        TestHost.await(() -> count(converter) == 2);
        assertEquals("2 selected", ((TextView) converter.binding.countText).getText().toString());
        converter.binding.convert.performClick();
        Dialog progress = (Dialog) converter.progressDialog.b;
        // The progress dialog must be up before the service runs.
        assertTrue(progress.isShowing());
        // Runs the service the convert tap started, which writes the outputs and records them.
        TestHost.runService(shadowOf(app).getNextStartedService());

        // One record per input, in pick order: beach first, then hill.
        List<String> records = FileUtils.loadFavourites(app);
        assertEquals(2, records.size());
        String[] names = {"beach_", "hill_"};
        int[][] sizes = {{40, 30}, {24, 16}};
        for (int i = 0; i < 2; i++) {
            String[] parts = records.get(i).split(FileUtils.SEPARATOR);
            // Each output name starts with its input stem and "_" and ends in .jxl; the name is
            // also the failure message.
            assertTrue(parts[1], parts[1].startsWith(names[i]) && parts[1].endsWith(".jxl"));
            File decoded = new File(app.getCacheDir(), i + ".png");
            // The external djxl decoder turns the output back into a PNG, so width and height are
            // checked on the real JXL data.
            TestHost.tool("/usr/bin/djxl", store.file(parts[0]), decoded);
            BufferedImage image = ImageIO.read(decoded);
            assertEquals(sizes[i][0], image.getWidth());
            assertEquals(sizes[i][1], image.getHeight());
        }
        // ConversionResultListener took the finish broadcast.
        assertFalse(progress.isShowing());
        // The toast reports how many images were converted.
        assertEquals("Converted 2 image", ShadowToast.getTextOfLatestToast());
        assertTrue(AppState.get().pendingRefresh);
    }

    @Test
    public void eachTypeKeepsOnlyItsInputExtensions() throws Exception {
        // 8×8 PNG bytes, reused for drawing.WEBP, whose upper-case extension type 6 still accepts.
        byte[] png = TestHost.image(PNG, 8, 8, 0);
        Uri photo = store.add("photo.png", png);
        Uri drawing = store.add("drawing.WEBP", png);
        Uri jxl = store.add("scan.jxl", TestHost.jxl(8, 8, 0));

        ConverterActivity jxlTo = open(5);
        // Of a PNG and a JXL, only the JXL is kept.
        pick(jxlTo, photo, jxl);
        TestHost.await(() -> count(jxlTo) == 1);
        assertEquals(jxl.toString(), ((ImageItem) jxlTo.selectedItems.get(0)).path);
        // A pick with only a PNG adds nothing and explains the refusal in a dialog.
        pick(jxlTo, photo);
        assertEquals("Please select a file of type JXL", refusal());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(jxlTo.isFinishing());
        assertEquals(1, count(jxlTo));

        ConverterActivity toJxl = open(6);
        // The JXL is dropped; the WEBP and the PNG are kept.
        pick(toJxl, jxl, drawing, photo);
        TestHost.await(() -> count(toJxl) == 2);
        pick(toJxl, jxl);
        assertEquals("Please select a file of type JPEG, PNG, WEBP", refusal());
    }

    @Test
    public void removingItemsUpdatesTheGrid() throws Exception {
        byte[] png = TestHost.image(PNG, 8, 8, 0);
        ConverterActivity converter = open(6);
        TextView empty = (TextView) converter.binding.emptyText;
        // Before any pick the empty text shows.
        assertEquals(View.VISIBLE, empty.getVisibility());
        // In the fresh store one.png and two.png get row ids 1 and 2, so their uris end in /1 and
        // /2.
        pick(converter, store.add("one.png", png), store.add("two.png", png));
        TestHost.await(() -> count(converter) == 2);
        assertEquals(View.GONE, empty.getVisibility());
        RecyclerView grid = (RecyclerView) converter.binding.contentView;
        assertEquals(2, grid.getChildCount());

        // A tap while the rows are being rebound (no position yet) removes nothing.
        grid.getAdapter().notifyDataSetChanged();
        grid.getChildAt(0).findViewById(R.id.remove).performClick();
        assertEquals(2, count(converter));
        // Once the rows are bound again, the tap on the first row removes one.png.
        TestHost.settle();
        grid.getChildAt(0).findViewById(R.id.remove).performClick();
        TestHost.await(() -> count(converter) == 1);
        // What stays is two.png, whose uri ends with its id 2.
        assertTrue(((ImageItem) converter.selectedItems.get(0)).path.endsWith("/" + 2));
        assertEquals("1 selected", ((TextView) converter.binding.countText).getText().toString());
        grid.getChildAt(0).findViewById(R.id.remove).performClick();
        TestHost.await(() -> count(converter) == 0);
        // With no items left the empty text shows again.
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
