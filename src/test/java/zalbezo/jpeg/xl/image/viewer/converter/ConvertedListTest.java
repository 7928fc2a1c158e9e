/*
 * Robolectric tests of the converted-files list, built from records that FakeMediaStore writes as
 * real outputs before MainActivity is launched. Each test installs a fresh store, records files,
 * launches the activity through TestHost and reads rows of the page-1 RecyclerView as
 * ConvertedViewHolder. They check row order and fields, the search menu, forgetting records whose
 * file or uri is gone, reloads on resume or refresh, and how opening a row starts
 * ImageViewerActivity or PDFReader, held back while an interstitial is loaded.
 */
package zalbezo.jpeg.xl.image.viewer.converter;

import static android.graphics.Bitmap.CompressFormat.JPEG;
import static android.graphics.Bitmap.CompressFormat.PNG;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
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

/** The converted-files list (page 1): records, reloads, opening and search. */
@RunWith(RobolectricTestRunner.class)
public class ConvertedListTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private FakeMediaStore store;

    @Before
    public void mediaStore() {
        // A new store per test, so SQLite row ids restart and an earlier test's entries are gone.
        store = FakeMediaStore.install();
    }

    private String record(String name) throws Exception {
        // Names ending .pdf get PDF bytes, .jpeg an 8×6 JPEG, and anything else, .jxl included, an
        // 8×6 PNG; the result is the record string that FileUtils.recordFile builds.
        return store.record(name.endsWith(".pdf") ? TestHost.pdf(null)
                : TestHost.image(name.endsWith(".jpeg") ? JPEG : PNG, 8, 6, 0), name);
    }

    private static ConvertedViewHolder row(RecyclerView list, int position) {
        return TestHost.row(list, position);
    }

    private static String name(RecyclerView list, int position) {
        return row(list, position).nameText.getText().toString();
    }

    @Test
    public void recordsShowNewestFirstAndSearchFiltersByName() throws Exception {
        // Recorded oldest to newest: beach.png, notes.pdf, lake.jpeg.
        String[] records = {record("beach.png"), record("notes.pdf"), record("lake.jpeg")};
        MainActivity main = TestHost.launch().get();
        RecyclerView list = TestHost.page(main, 1, 3);
        for (int i = 0; i < 3; i++) {
            // Newest first, so row i shows records[2 - i]: row 0 is lake.jpeg and row 2 beach.png.
            // A record splits on SEPARATOR into uri, name, a numeric date and the size text the
            // row shows.
            String[] fields = records[2 - i].split(FileUtils.SEPARATOR);
            assertEquals(fields[1], name(list, i));
            assertEquals(FileUtils.formatDate(Long.parseLong(fields[2])), row(list, i).dateText.getText().toString());
            assertEquals(fields[3], row(list, i).sizeText.getText().toString());
        }
        // The PDF shows the tinted PDF icon, an image its own thumbnail.
        assertNotNull(row(list, 1).thumbnail.getColorFilter());
        assertNull(row(list, 0).thumbnail.getColorFilter());

        // Search is offered in the menu; expanding it hides refresh until it collapses.
        assertTrue(TestHost.menu(main).findItem(R.id.search_bar).isVisible());
        main.searchItem.expandActionView();
        assertFalse(TestHost.menu(main).findItem(R.id.refresh).isVisible());
        // Matching ignores case: "NOTES" finds notes.pdf at row 0.
        main.searchView.setQuery("NOTES", false);
        assertEquals("notes.pdf", name(TestHost.page(main, 1, 1), 0));
        main.searchItem.collapseActionView();
        // Collapsing the search brings the full list back.
        TestHost.page(main, 1, 3);
        assertTrue(TestHost.menu(main).findItem(R.id.refresh).isVisible());
    }

    @Test
    public void missingFilesAreForgottenAndTheListReloadsWhenAsked() throws Exception {
        String kept = record("kept.png");
        String gone = record("gone.png");
        // The file behind gone's uri is removed while its record stays.
        store.file(gone).delete();
        // An output whose uri was null is recorded as "null"; an empty uri is kept but not shown.
        FileUtils.recordFile(app, "null", "lost.png", "1", ".png");
        String blank = FileUtils.recordFile(app, "", "blank.png", "1", ".png");
        ActivityController<MainActivity> controller = TestHost.launch();
        MainActivity main = controller.get();
        assertEquals("kept.png", name(TestHost.page(main, 1, 1), 0));
        // After the launch the stored records hold only kept and blank, in recording order; gone
        // and the "null" record are forgotten.
        assertEquals(Arrays.asList(kept, blank), FileUtils.loadFavourites(app));

        // A conversion marks the list changed; it reloads when the screen comes back.
        record("later.png");
        Analytics.markChanged(app, true);
        // Pause then resume, as when the screen comes back.
        controller.pause().resume();
        assertEquals("later.png", name(TestHost.page(main, 1, 2), 0));
        // The flag is cleared after the reload; the default true makes this fail if the key is
        // missing.
        assertFalse(app.getSharedPreferences(app.getPackageName(), 0).getBoolean("converted_update", true));

        record("refreshed.png");
        // The refresh item reloads at once, with no pause: refreshed.png becomes the newest row.
        main.onOptionsItemSelected(TestHost.menu(main).findItem(R.id.refresh));
        assertEquals("refreshed.png", name(TestHost.page(main, 1, 3), 0));
    }

    @Test
    public void everyFourthOpenWaitsForTheInterstitial() throws Exception {
        // Newest first, row 0 is doc.pdf and row 1 photo.jxl, which holds PNG bytes under its .jxl
        // name.
        String photo = record("photo.jxl");
        String doc = record("doc.pdf");
        // AppState is shared across tests, so the open counter is reset before counting opens.
        AppState.get().clickCount = 0;
        MainActivity main = TestHost.launch().get();
        RecyclerView list = TestHost.page(main, 1, 2);
        for (int open = 1; open <= 3; open++) {
            // Each of the first three opens goes straight to the viewer with one item, marked as
            // coming from the converted list.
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
        // The click starts no activity yet; TestHost.settle runs the pending work, after which
        // PDFReader starts.
        assertNull(shadowOf(app).getNextStartedActivity());
        TestHost.settle();
        Intent reader = shadowOf(app).getNextStartedActivity();
        assertEquals(PDFReader.class.getName(), reader.getComponent().getClassName());
        // The PDF goes by the uri at the front of its record, and the whole record is passed as
        // pref_string.
        assertEquals(Uri.parse(doc.split(FileUtils.SEPARATOR)[0]), reader.getParcelableExtra("file_uri"));
        assertTrue(reader.getBooleanExtra("from_uri", false));
        assertEquals(doc, reader.getStringExtra("pref_string"));
        // The shown ad is used up and the open counter is back at 0.
        assertFalse(UnityInterstitial.loaded);
        assertEquals(0, AppState.get().clickCount);
    }
}
