package zalbezo.jpeg.xl.image.viewer.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import adnet.UnityInterstitial;
import app.analytics.Analytics;
import app.ui.gallery.ConvertedViewHolder;
import app.util.FileUtils;
import state.AppState;

/** Issue 10: the converted-files list (page 1): records, reloads, opening and search. */
@RunWith(RobolectricTestRunner.class)
public class ConvertedListTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void mediaStore() {
        ListScreen.install();
    }

    private String record(byte[] bytes, String name) throws Exception {
        return ListScreen.record(app, bytes, name);
    }

    private static ConvertedViewHolder row(RecyclerView list, int position) {
        return ListScreen.row(list, position);
    }

    @Test
    public void recordsShowNewestFirstAndSearchFiltersByName() throws Exception {
        String[] records = {record(ListScreen.image(Bitmap.CompressFormat.PNG), "beach.png"),
                record(ListScreen.pdf(), "notes.pdf"), record(ListScreen.image(Bitmap.CompressFormat.JPEG), "lake.jpeg")};
        MainActivity main = ListScreen.launch().get();
        RecyclerView list = ListScreen.page(main, 1, 3);
        for (int i = 0; i < 3; i++) {
            String[] fields = records[2 - i].split("_exampledev");
            assertEquals(fields[1], row(list, i).nameText.getText().toString());
            assertEquals(FileUtils.formatDate(Long.parseLong(fields[2])), row(list, i).dateText.getText().toString());
            assertEquals(fields[3], row(list, i).sizeText.getText().toString());
        }
        assertEquals("lake.jpeg", row(list, 0).nameText.getText().toString());
        // The PDF shows the tinted PDF icon, an image its own thumbnail.
        assertNotNull(row(list, 1).thumbnail.getColorFilter());
        assertNull(row(list, 0).thumbnail.getColorFilter());

        assertTrue(ListScreen.menu(main).findItem(R.id.search_bar).isVisible());
        main.searchItem.expandActionView();
        assertFalse(ListScreen.menu(main).findItem(R.id.refresh).isVisible());
        main.searchView.setQuery("NOTES", false);
        assertEquals("notes.pdf", row(ListScreen.page(main, 1, 1), 0).nameText.getText().toString());
        main.searchItem.collapseActionView();
        ListScreen.page(main, 1, 3);
        assertTrue(ListScreen.menu(main).findItem(R.id.refresh).isVisible());
    }

    @Test
    public void missingFilesAreForgottenAndTheListReloadsWhenAsked() throws Exception {
        String kept = record(ListScreen.image(Bitmap.CompressFormat.PNG), "kept.png");
        String gone = record(ListScreen.image(Bitmap.CompressFormat.PNG), "gone.png");
        ListScreen.fileOf(app, gone).delete();
        // An output whose uri was null is recorded as "null"; an empty uri is kept but not shown.
        FileUtils.recordFile(app, "null", "lost.png", "1", ".png");
        String blank = FileUtils.recordFile(app, "", "blank.png", "1", ".png");
        ActivityController<MainActivity> controller = ListScreen.launch();
        MainActivity main = controller.get();
        assertEquals("kept.png", row(ListScreen.page(main, 1, 1), 0).nameText.getText().toString());
        assertEquals(Arrays.asList(kept, blank), FileUtils.loadFavourites(app));

        // A conversion marks the list changed; it reloads when the screen comes back.
        record(ListScreen.image(Bitmap.CompressFormat.PNG), "later.png");
        Analytics.markChanged(app, true);
        controller.pause().resume();
        assertEquals("later.png", row(ListScreen.page(main, 1, 2), 0).nameText.getText().toString());
        assertFalse(app.getSharedPreferences(app.getPackageName(), 0).getBoolean("converted_update", true));

        record(ListScreen.image(Bitmap.CompressFormat.PNG), "refreshed.png");
        main.onOptionsItemSelected(ListScreen.menu(main).findItem(R.id.refresh));
        assertEquals("refreshed.png", row(ListScreen.page(main, 1, 3), 0).nameText.getText().toString());
    }

    @Test
    public void everyFourthOpenWaitsForTheInterstitial() throws Exception {
        String photo = record(ListScreen.image(Bitmap.CompressFormat.PNG), "photo.jxl");
        String doc = record(ListScreen.pdf(), "doc.pdf");
        AppState.get().clickCount = 0;
        MainActivity main = ListScreen.launch().get();
        RecyclerView list = ListScreen.page(main, 1, 2);
        for (int open = 1; open <= 3; open++) {
            row(list, 1).parentLayout.performClick();
            Intent viewer = shadowOf(app).getNextStartedActivity();
            assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
            assertTrue(viewer.getBooleanExtra("from_converted", false));
            assertFalse(viewer.getBooleanExtra("other_format", true));
            assertEquals(1, AppState.get().viewerItems.size());
        }
        // An interstitial is ready: the fourth open waits until it is over, then opens the PDF.
        UnityInterstitial.loaded = true;
        row(list, 0).parentLayout.performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        ListScreen.settle();
        Intent reader = shadowOf(app).getNextStartedActivity();
        assertEquals(PDFReader.class.getName(), reader.getComponent().getClassName());
        assertEquals(Uri.parse(doc.split("_exampledev")[0]), reader.getParcelableExtra("file_uri"));
        assertTrue(reader.getBooleanExtra("from_uri", false));
        assertEquals(doc, reader.getStringExtra("pref_string"));
        assertFalse(UnityInterstitial.loaded);
        assertEquals(0, AppState.get().clickCount);
    }
}
