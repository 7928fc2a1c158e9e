package zalbezo.jpeg.xl.image.viewer.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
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

/** Issue 8: the converter screen, JXL to PNG/JPEG/WEBP and back. */
@RunWith(RobolectricTestRunner.class)
public class ConverterScreenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;
    private TestMediaStore store;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        store = TestMediaStore.install(folder.getRoot());
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private ConverterActivity open(int type) {
        AppState.get().converterType = type;
        return Robolectric.buildActivity(ConverterActivity.class).setup().get();
    }

    /** Taps "add" and answers the document picker with the uris. */
    private void pick(ConverterActivity converter, Uri... uris) {
        converter.binding.add.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(converter).getNextStartedActivityForResult();
        ClipData clip = ClipData.newRawUri("", uris[0]);
        for (int i = 1; i < uris.length; i++) {
            clip.addItem(new ClipData.Item(uris[i]));
        }
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(converter).receiveResult(request.intent, Activity.RESULT_OK, data);
    }

    private static int count(ConverterActivity converter) {
        return converter.selectedItems == null ? 0 : converter.selectedItems.size();
    }

    @Test
    public void convertsTwoPickedPngFilesToJxl() throws Exception {
        Uri beach = store.add("beach.png", TestMediaStore.png(40, 30));
        Uri hill = store.add("hill.png", TestMediaStore.png(24, 16));
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        ((View) main.binding.converter).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.to_avif).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ConverterActivity.class.getName(), next.getComponent().getClassName());
        mainController.pause().stop();
        ConverterActivity converter = Robolectric.buildActivity(ConverterActivity.class, next).setup().get();
        assertEquals(6, converter.conversionType);

        pick(converter, beach, hill);
        await(() -> count(converter) == 2);
        assertEquals("2 selected", ((TextView) converter.binding.countText).getText().toString());
        converter.binding.convert.performClick();
        Dialog progress = (Dialog) converter.progressDialog.b;
        assertTrue(progress.isShowing());
        TestMediaStore.runService(shadowOf(app).getNextStartedService());

        List<String> records = FileUtils.loadFavourites(app);
        assertEquals(2, records.size());
        String[] names = {"beach_", "hill_"};
        int[][] sizes = {{40, 30}, {24, 16}};
        for (int i = 0; i < 2; i++) {
            String[] parts = records.get(i).split(FileUtils.SEPARATOR);
            assertTrue(parts[1], parts[1].startsWith(names[i]) && parts[1].endsWith(".jxl"));
            File decoded = new File(folder.getRoot(), "decoded" + i + ".png");
            TestMediaStore.run("/usr/bin/djxl", store.file(Uri.parse(parts[0])), decoded);
            BufferedImage image = ImageIO.read(decoded);
            assertEquals(sizes[i][0], image.getWidth());
            assertEquals(sizes[i][1], image.getHeight());
        }
        // ConversionResultListener took the finish broadcast.
        assertFalse(progress.isShowing());
        assertEquals("Converted 2 image", ShadowToast.getTextOfLatestToast());
        assertTrue(AppState.get().pendingRefresh);
    }

    @Test
    public void eachTypeKeepsOnlyItsInputExtensions() throws Exception {
        byte[] png = TestMediaStore.png(8, 8);
        Uri photo = store.add("photo.png", png);
        Uri drawing = store.add("drawing.WEBP", png);
        Uri jxl = store.add("scan.jxl", store.jxl(8, 8));

        ConverterActivity jxlTo = open(5);
        pick(jxlTo, photo, jxl);
        await(() -> count(jxlTo) == 1);
        assertEquals(jxl.toString(), ((ImageItem) jxlTo.selectedItems.get(0)).path);
        pick(jxlTo, photo);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please select a file of type JXL", ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
        refused.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(jxlTo.isFinishing());
        assertEquals(1, count(jxlTo));

        ConverterActivity toJxl = open(6);
        pick(toJxl, jxl, drawing, photo);
        await(() -> count(toJxl) == 2);
        pick(toJxl, jxl);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog refusedJxl = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please select a file of type JPEG, PNG, WEBP", ((TextView) refusedJxl.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void removingItemsUpdatesTheGrid() throws Exception {
        byte[] png = TestMediaStore.png(8, 8);
        ConverterActivity converter = open(6);
        TextView empty = (TextView) converter.binding.emptyText;
        assertEquals(View.VISIBLE, empty.getVisibility());
        pick(converter, store.add("one.png", png), store.add("two.png", png));
        await(() -> count(converter) == 2);
        assertEquals(View.GONE, empty.getVisibility());
        RecyclerView grid = (RecyclerView) converter.binding.contentView;
        assertEquals(2, grid.getChildCount());

        grid.getChildAt(0).findViewById(R.id.remove).performClick();
        await(() -> count(converter) == 1);
        assertTrue(((ImageItem) converter.selectedItems.get(0)).path.endsWith("/" + 2));
        assertEquals("1 selected", ((TextView) converter.binding.countText).getText().toString());
        grid.getChildAt(0).findViewById(R.id.remove).performClick();
        await(() -> count(converter) == 0);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
