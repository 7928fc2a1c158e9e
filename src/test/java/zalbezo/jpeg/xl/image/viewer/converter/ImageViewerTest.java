/*
 * Robolectric tests of opening JXL images: a VIEW or SEND intent carrying a clip of uris, or the
 * open button's document picker, leads MainActivity to start ImageViewerActivity or to refuse.
 * Entries come from a fresh FakeMediaStore holding JXL bytes from TestHost.jxl; the viewer is
 * built from the intent MainActivity started, and its ViewPager2 pages are measured and laid out
 * until their decoded bitmaps appear. Other tests check the refusal dialog for a non-JXL file,
 * that an entry with no name stops the whole open, and that delete in the viewer asks, removes
 * only the current file and finishes.
 */
package zalbezo.jpeg.xl.image.viewer.converter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.gallery.ImagePreview;
import model.ImageItem;
import state.AppState;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Open JXL images (document picker, VIEW/SEND intents) and view them: the pages, delete. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {
    private FakeMediaStore store;

    @Before
    public void setUp() {
        store = FakeMediaStore.install();
    }

    @Test
    public void viewIntentOpensBothJxlFilesInTheViewer() throws Exception {
        // Two JXL entries of 3×2 and 5×4; the second's extension is upper case and is still
        // opened.
        Intent view = TestHost.clip(new Intent(Intent.ACTION_VIEW), jxl("first.jxl", 3, 2), jxl("second.JXL", 5, 4));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, view).setup().get();

        // viewer() skips any other activities MainActivity started.
        Intent open = viewer(main);
        assertNotNull("the viewer was not started", open);
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, open).setup().get();
        ViewPager2 pager = (ViewPager2) viewer.binding.viewPager;
        assertEquals(2, pager.getAdapter().getItemCount());
        // Each page decodes its own file: widths 3 and 5, and the second page is 4 high.
        assertEquals(3, pageImage(pager, 0).getWidth());
        assertEquals(5, pageImage(pager, 1).getWidth());
        assertEquals(4, pageImage(pager, 1).getHeight());
    }

    @Test
    public void nonJxlOnlyGivesTheDialogWhoseOkFinishesOnlyAfterAnIntent() throws Exception {
        // A .png entry whose three bytes are no picture at all; the select dialog appears for it.
        Uri png = store.add("photo.png", new byte[]{1, 2, 3});
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The open button's document picker (picked from the app): OK keeps the app.
        main.findViewById(R.id.open_image).performClick();
        // The button starts the picker for a result; the test answers with the PNG's uri as data.
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(png));
        clickOkOfSelectDialog();
        assertFalse(main.isFinishing());
        // The same handed in by another app: OK closes the app.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, png));
        clickOkOfSelectDialog();
        assertTrue(main.isFinishing());
        // No viewer was started on either path.
        assertNull(viewer(main));
    }

    @Test
    public void documentWithoutNameStopsTheOpen() throws Exception {
        // The second entry has no display name and so no MIME type; with it in the clip nothing
        // opens, good.jxl included, and no dialog appears.
        Intent send = TestHost.clip(new Intent(Intent.ACTION_SEND), jxl("good.jxl", 2, 2), jxl(null, 2, 2));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, send).setup().get();
        assertNull(viewer(main));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void deleteAsksThenRemovesTheFileAndCloses() throws Exception {
        Uri kept = jxl("kept.jxl", 2, 2);
        Uri doomed = jxl("doomed.jxl", 2, 2);
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(new ImageItem(kept.toString()));
        items.add(new ImageItem(doomed.toString()));
        // Two items with index 1, so doomed.jxl is the page shown; pendingRefresh starts false so
        // the delete must set it.
        AppState.get().viewerItems = items;
        AppState.get().viewerIndex = 1;
        AppState.get().pendingRefresh = false;
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class).setup().get();
        // Delete asks first, with the delete_images text.
        viewer.findViewById(R.id.delete_image).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(viewer.getString(R.string.delete_images), shadowOf(ask).getMessage());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Wait until the delete's work finishes the viewer.
        TestHost.await(viewer::isFinishing);
        // Only the current file is gone.
        assertFalse(store.file(doomed.toString()).exists());
        assertTrue(store.file(kept.toString()).exists());
        assertTrue(AppState.get().pendingRefresh);
    }

    private static void clickOkOfSelectDialog() {
        // Idle so work posted by the pick or intent runs before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(dialog.getContext().getString(R.string.select_an_avif_file), shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idle again so whatever the OK button posts, such as finishing, runs before the caller
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The viewer the activity started, if any. */
    private static Intent viewer(Activity activity) {
        // Drains the started activities in order and returns the first aimed at
        // ImageViewerActivity; intents without a component are skipped, and every intent read is
        // consumed.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(ImageViewerActivity.class.getName())) {
                return started;
            }
        }
        return null;
    }

    /** The decoded image of the pager's page at position, once its background decode is done. */
    private static android.graphics.Bitmap pageImage(ViewPager2 pager, int position) {
        // Jump to the page without animation.
        pager.setCurrentItem(position, false);
        // ViewPager2's first child is the RecyclerView that holds its pages.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        return TestHost.await(() -> {
            // 1 << 30 is MeasureSpec.EXACTLY, so each poll measures and lays out the pager at
            // exactly 320×480, letting the page at position be bound; the lambda gives null until
            // the decode has set a bitmap drawable.
            pager.measure(320 | 1 << 30, 480 | 1 << 30);
            pager.layout(0, 0, 320, 480);
            ImagePreview page = (ImagePreview) pages.findViewHolderForAdapterPosition(position);
            ImageView image = page == null ? null : page.imageView;
            return image != null && image.getDrawable() != null ? ((BitmapDrawable) image.getDrawable()).getBitmap() : null;
        });
    }

    private Uri jxl(String name, int width, int height) throws Exception {
        // JXL bytes of the given size under the given name, which may be null.
        return store.add(name, TestHost.jxl(width, height, 0));
    }
}
