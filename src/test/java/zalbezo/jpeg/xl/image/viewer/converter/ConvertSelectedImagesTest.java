/*
 * Drives image conversion end to end under Robolectric. A FakeMediaStore holds the source files,
 * MainActivity's convert-all button and format dialog start ImageConversionService, and TestHost
 * runs the service. Results are read back from the favourites records that FileUtils loads, from
 * the converting and finished broadcasts, from toasts and from the progress dialog. The tests
 * cover converting two selected images to PNG, a source that fails to decode, an output that
 * cannot be written, and stopping from the progress dialog while the first job is held back.
 */
package zalbezo.jpeg.xl.image.viewer.converter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import app.util.FileUtils;
import model.ImageItem;
import state.AppState;
import viewmodel.AppContext;
import zalbezo.jpeg.xl.image.viewer.converter.services.ImageConversionService;

/** The selected JXL images converted by ImageConversionService. */
@RunWith(RobolectricTestRunner.class)
public class ConvertSelectedImagesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private FakeMediaStore store;
    private MainActivity main;

    @Before
    public void setUp() {
        store = FakeMediaStore.install();
        // Static, so a stop in an earlier test would end the next run; the screens clear it too.
        ImageConversionService.stopped = false;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Selects the images as a long press and taps do, then "convert all" and the format. */
    private Intent convertSelection(int format, Uri... images) {
        // The thumbnail cache is static and shared across tests, so it is reset before the new
        // selection is marked.
        AppContext.thumbnailCache.reset();
        for (Uri image : images) {
            AppContext.thumbnailCache.setSelected(image.toString(), new ImageItem(image.toString(), 0L), true, null);
        }
        ((View) main.binding.convertAll).performClick();
        // Picks the format by its index in the dialog; in the first test, index 1 leads to the
        // ".png" extra.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(format);
        // Idling the main looper runs the work the click posted, so the service start is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ImageConversionService.class.getName(), started.getComponent().getClassName());
        return started;
    }

    /**
     * Returns the message extra of the last broadcast with this action, or null if none was sent.
     * "converting" uses the converting_message key, and any other action uses converted_message.
     */
    private String lastBroadcast(String action) {
        String message = null;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                message = intent.getStringExtra(action.equals("converting") ? "converting_message" : "converted_message");
            }
        }
        return message;
    }

    @Test
    public void convertsSelectedJxlImagesToPng() throws Exception {
        // Two JXL images, 40 by 30 and 24 by 16, are added to the store and selected.
        Intent started = convertSelection(1, store.add("first.jxl", TestHost.jxl(40, 30, 0)),
                store.add("second.jxl", TestHost.jxl(24, 16, 0)));
        assertEquals(".png", started.getStringExtra("image_format"));
        assertTrue(started.getBooleanExtra("from_uri", false));
        // Starting the conversion clears the selection and shows the dialog held in cacheHelper.b.
        assertTrue(AppContext.thumbnailCache.selections.isEmpty());
        Dialog progress = (Dialog) main.cacheHelper.b;
        assertTrue(progress.isShowing());

        TestHost.runService(started);

        // Each favourites record is a line joined by SEPARATOR. Fields 0, 1 and 4 are used here: a
        // name the store resolves to the output file, the output file name and the extension.
        List<String> records = FileUtils.loadFavourites(app);
        assertEquals(2, records.size());
        String[] names = {"first.png", "second.png"};
        int[][] sizes = {{40, 30}, {24, 16}};
        for (int i = 0; i < 2; i++) {
            String[] parts = records.get(i).split(FileUtils.SEPARATOR);
            assertEquals(names[i], parts[1]);
            assertEquals(".png", parts[4]);
            // The written file is decoded with ImageIO to check that it is a PNG with the source's
            // dimensions.
            BufferedImage png = ImageIO.read(store.file(parts[0]));
            assertNotNull(png);
            assertEquals(sizes[i][0], png.getWidth());
            assertEquals(sizes[i][1], png.getHeight());
        }
        // The last progress message counts the second of two images, and the finished message
        // reports how many conversions succeeded.
        assertEquals("Converting image (2/2)", lastBroadcast("converting"));
        assertEquals("Converted 2 image", lastBroadcast("finished_conversion"));
        // The finished run is expected to leave pendingRefresh set in AppState.
        assertTrue(AppState.get().pendingRefresh);
        // MainActivity's receiver closed the progress dialog.
        assertFalse(progress.isShowing());
    }

    @Test
    public void aSourceThatFailsToDecodeIsReportedAndTheRunGoesOn() throws Exception {
        // Four arbitrary bytes are not a valid JXL file, so the first source fails to decode while
        // the second converts.
        ArrayList<String> paths = new ArrayList<>(List.of(store.add("broken.jxl", new byte[] {1, 2, 3, 4}).toString(),
                store.add("good.jxl", TestHost.jxl(8, 8, 0)).toString()));
        // Starts the service directly with the extras the selection path sets: the list of source
        // strings, from_uri and the target extension.
        TestHost.runService(new Intent(app, ImageConversionService.class).putStringArrayListExtra("image_list", paths)
                .putExtra("from_uri", true).putExtra("image_format", ".jpeg"));

        // One failure produces a single toast with the count, and only the good image gets a
        // record, with the .jpeg extension.
        assertEquals("1 conversion failed", ShadowToast.getTextOfLatestToast());
        List<String> records = FileUtils.loadFavourites(app);
        assertEquals(1, records.size());
        assertTrue(records.get(0).contains(FileUtils.SEPARATOR + "good.jpeg" + FileUtils.SEPARATOR));
        assertEquals("Converted 1 image", lastBroadcast("finished_conversion"));

        // Storage is full: the output can't be written, which is reported the same way.
        store.full = true;
        ShadowToast.reset();
        // Only the good source is resubmitted, so this failure comes from writing. The record
        // count stays at the 1 left by the first run.
        TestHost.runService(new Intent(app, ImageConversionService.class).putStringArrayListExtra("image_list",
                new ArrayList<>(paths.subList(1, 2))).putExtra("from_uri", true).putExtra("image_format", ".png"));
        assertEquals("1 conversion failed", ShadowToast.getTextOfLatestToast());
        // The finished broadcast still arrives, with a count of 0.
        assertEquals("Converted 0 image", lastBroadcast("finished_conversion"));
        assertEquals(1, FileUtils.loadFavourites(app).size());
    }

    @Test
    public void stopFromTheProgressDialogEndsTheRunBeforeTheNextImage() throws Exception {
        byte[] jxl = TestHost.jxl(16, 16, 0);
        Intent started = convertSelection(2, store.add("a.jxl", jxl), store.add("b.jxl", jxl));
        // The jobs wait here until the test runs them, so the stop lands while the first one runs.
        ArrayList<Runnable> jobs = new ArrayList<>();
        // AsyncTask jobs are collected instead of run, so the test decides when each one starts.
        ShadowPausedAsyncTask.overrideExecutor(jobs::add);
        // Robolectric's startCommand passes 0 as the flags and 1 as the start id.
        ImageConversionService service = Robolectric.buildService(ImageConversionService.class, started).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog progress = (Dialog) main.cacheHelper.b;
        // Pressing stop opens a confirmation dialog, and its positive button confirms the stop,
        // which closes the progress dialog and sets the static stopped flag.
        progress.findViewById(R.id.stop).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progress.isShowing());
        assertTrue(ImageConversionService.stopped);
        // Only the first job is run; with stopped set, no job is queued for the second image, as
        // the empty list below confirms.
        jobs.remove(0).run();
        TestHost.awaitStop(service);

        assertTrue(jobs.isEmpty());
        // Only the first image has a record, no finished broadcast is sent, and the service has
        // left the foreground.
        assertEquals(1, FileUtils.loadFavourites(app).size());
        assertNull(lastBroadcast("finished_conversion"));
        assertTrue(shadowOf(service).isForegroundStopped());
    }
}
