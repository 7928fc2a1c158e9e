/*
 * Covers multi-selection on both main-screen lists. A long press starts selection mode, taps add
 * or remove items, and share, delete, select-all and cancel-all each end or fill the selection.
 * The setup stores three PNG records in a FakeMediaStore; uri() recovers each file's Uri from the
 * part of its record before FileUtils.SEPARATOR. Selection state is read from the static
 * AppContext.thumbnailCache, viewer state from AppState, and the selected count from the action
 * bar title.
 */
package zalbezo.jpeg.xl.image.viewer.converter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Menu;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.ui.gallery.ConvertedViewHolder;
import app.ui.gallery.ImageViewHolder;
import app.util.FileUtils;
import state.AppState;
import viewmodel.AppContext;

/** Selecting items of either list, then sharing, deleting, selecting all and cancelling. */
@RunWith(RobolectricTestRunner.class)
public class SelectionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final String[] records = new String[3];
    private FakeMediaStore store;

    @Before
    public void threeConvertedImages() throws Exception {
        store = FakeMediaStore.install();
        for (int i = 0; i < 3; i++) {
            // Records are made in order 0, 1, 2, and page 1 lists them newest first, so row 0 is
            // image2 and row 2 is image0.
            records[i] = store.record(TestHost.image(Bitmap.CompressFormat.PNG, 8, 6, 0), "image" + i + ".png");
        }
    }

    private Uri uri(int i) {
        return Uri.parse(records[i].split(FileUtils.SEPARATOR)[0]);
    }

    private static String title(MainActivity main) {
        return main.getSupportActionBar().getTitle().toString();
    }

    @Test
    public void longPressThenTapSelectsTwoAndSharesThem() {
        MainActivity main = TestHost.launch().get();
        RecyclerView list = TestHost.page(main, 1, 3);
        ConvertedViewHolder newest = TestHost.row(list, 0);
        ConvertedViewHolder middle = TestHost.row(list, 1);
        // The long press starts selection with row 0, and the plain tap then adds row 1.
        newest.parentLayout.performLongClick();
        middle.parentLayout.performClick();
        Menu menu = TestHost.menu(main);

        // In selection mode the title is the number of selected items.
        assertEquals("2", title(main));
        assertEquals(View.VISIBLE, newest.checkedIcon.getVisibility());
        assertEquals(View.VISIBLE, middle.checkedIcon.getVisibility());
        assertEquals(View.GONE, ((ConvertedViewHolder) TestHost.row(list, 2)).checkedIcon.getVisibility());
        assertTrue(menu.findItem(R.id.select_all).isVisible());
        // Select-all shows and Refresh hides while selecting, and the selection bar replaces the
        // function bar.
        assertFalse(menu.findItem(R.id.refresh).isVisible());
        assertEquals(View.VISIBLE, ((View) main.binding.selectionControl).getVisibility());
        assertEquals(View.GONE, ((View) main.binding.functionControl).getVisibility());

        ((View) main.binding.shareImage).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        // Stream order follows the rows: row 0 is image2 and row 1 is image1.
        assertEquals(Arrays.asList(uri(2), uri(1)), send.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
        // Sharing ends selection mode and puts back the app name and the function bar.
        assertFalse(AppContext.thumbnailCache.selectionMode);
        assertEquals(app.getString(R.string.app_name), title(main));
        assertEquals(View.VISIBLE, ((View) main.binding.functionControl).getVisibility());
        // A second tap that lands before the bar is gone shares nothing.
        ((View) main.binding.shareImage).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void deleteAsksThenDeletesTheSelectedFilesAndTheirRecords() {
        MainActivity main = TestHost.launch().get();
        RecyclerView list = TestHost.page(main, 1, 3);
        ((ConvertedViewHolder) TestHost.row(list, 0)).parentLayout.performLongClick();
        ((ConvertedViewHolder) TestHost.row(list, 2)).parentLayout.performClick();
        ((View) main.binding.deleteImage).performClick();
        assertTrue(store.file(records[2]).exists());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Rows 0 and 2 were image2 and image0, so only image1 is left, at row 0.
        list = TestHost.page(main, 1, 1);
        assertEquals("image1.png", ((ConvertedViewHolder) TestHost.row(list, 0)).nameText.getText().toString());
        assertFalse(store.file(records[0]).exists());
        assertFalse(store.file(records[2]).exists());
        assertTrue(store.file(records[1]).exists());
        // The favourites list keeps only the record that was not selected.
        assertEquals(Arrays.asList(records[1]), FileUtils.loadFavourites(app));
        assertFalse(AppContext.thumbnailCache.selectionMode);
    }

    @Test
    public void imageListTapOpensViewerSelectAllAndCancelAll() {
        MainActivity main = TestHost.launch().get();
        // The image list (page 0) shows the two bundled samples.
        RecyclerView list = TestHost.page(main, 0, 2);
        ((ImageViewHolder) TestHost.row(list, 1)).parentLayout.performClick();
        Intent viewer = shadowOf(app).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, AppState.get().viewerIndex);
        assertEquals(2, AppState.get().viewerItems.size());

        ImageViewHolder top = TestHost.row(list, 0);
        top.parentLayout.performLongClick();
        assertEquals(View.VISIBLE, top.checkedIcon.getVisibility());
        // Select-all selects every item on page 0, 2 here, and the title shows that count.
        main.onOptionsItemSelected(TestHost.menu(main).findItem(R.id.select_all));
        assertEquals(2, AppContext.thumbnailCache.getItems().size());
        assertEquals("2", title(main));
        // Neither the long press nor select-all starts an activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        // Cancel-all empties the selection, ends selection mode and puts back the normal menu.
        main.onOptionsItemSelected(TestHost.menu(main).findItem(R.id.cancel_all));
        Menu menu = TestHost.menu(main);
        assertFalse(AppContext.thumbnailCache.selectionMode);
        assertTrue(AppContext.thumbnailCache.getItems().isEmpty());
        assertFalse(menu.findItem(R.id.select_all).isVisible());
        assertTrue(menu.findItem(R.id.refresh).isVisible());
        assertEquals(View.GONE, ((ImageViewHolder) TestHost.row(list, 0)).checkedIcon.getVisibility());

        // Unselecting the only selected item ends selection mode too.
        top = TestHost.row(list, 0);
        top.parentLayout.performLongClick();
        // A long press then a tap on the same row selects it and then unselects it, and with
        // nothing selected, selection mode ends.
        top.parentLayout.performClick();
        assertFalse(AppContext.thumbnailCache.selectionMode);
        assertEquals(View.GONE, top.checkedIcon.getVisibility());
        assertEquals(View.GONE, ((View) main.binding.selectionControl).getVisibility());
    }
}
