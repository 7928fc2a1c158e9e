package zalbezo.jpeg.xl.image.viewer.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.gallery.ImagePreview;
import model.ImageItem;
import state.AppState;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Issue 5: open JXL images (document picker, VIEW/SEND intents) and view them: the pages, delete. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {
    static final String AUTHORITY = "com.android.externalstorage.documents";
    static File dir;

    /** The system's document provider as the picker and other apps hand its uris out: one file a document. */
    public static class Documents extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            File file = new File(dir, uri.getLastPathSegment());
            MatrixCursor cursor = new MatrixCursor(projection);
            if (file.exists()) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < row.length; i++) {
                    switch (projection[i]) {
                        case DocumentsContract.Document.COLUMN_DISPLAY_NAME:
                            row[i] = file.getName().startsWith("noname") ? null : file.getName();
                            break;
                        case DocumentsContract.Document.COLUMN_SIZE:
                            row[i] = file.length();
                            break;
                        case DocumentsContract.Document.COLUMN_LAST_MODIFIED:
                            row[i] = file.lastModified();
                            break;
                        default:
                            row[i] = file.getName();
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            if (method.equals("android:deleteDocument")) {
                new File(dir, ((Uri) extras.getParcelable(DocumentsContract.EXTRA_URI)).getLastPathSegment()).delete();
            }
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "docs");
        dir.mkdirs();
        Robolectric.buildContentProvider(Documents.class).create(AUTHORITY);
    }

    @Test
    public void viewIntentOpensBothJxlFilesInTheViewer() throws Exception {
        Uri first = jxl("first.jxl", 3, 2);
        Uri second = jxl("second.JXL", 5, 4);
        ClipData clip = ClipData.newRawUri("", first);
        clip.addItem(new ClipData.Item(second));
        Intent view = new Intent(Intent.ACTION_VIEW);
        view.setClipData(clip);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, view).setup().get();

        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, nextViewer(main)).setup().get();
        ViewPager2 pager = (ViewPager2) viewer.binding.viewPager;
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(3, pageImage(pager, 0).getWidth());
        assertEquals(5, pageImage(pager, 1).getWidth());
        assertEquals(4, pageImage(pager, 1).getHeight());
    }

    @Test
    public void nonJxlOnlyGivesTheDialogWhoseOkFinishesOnlyAfterAnIntent() throws Exception {
        Uri png = document("photo.png", new byte[]{1, 2, 3});
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The open button's document picker (picked from the app): OK keeps the app.
        main.findViewById(R.id.open_image).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(png));
        clickOkOfSelectDialog();
        assertFalse(main.isFinishing());
        // The same handed in by another app: OK closes the app.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, png));
        clickOkOfSelectDialog();
        assertTrue(main.isFinishing());
        assertNull(nextStarted(main, ImageViewerActivity.class));
    }

    @Test
    public void documentWithoutNameStopsTheOpen() throws Exception {
        ClipData clip = ClipData.newRawUri("", jxl("good.jxl", 2, 2));
        clip.addItem(new ClipData.Item(jxl("noname.jxl", 2, 2)));
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setClipData(clip);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, send).setup().get();
        assertNull(nextStarted(main, ImageViewerActivity.class));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void deleteAsksThenRemovesTheFileAndCloses() throws Exception {
        Uri kept = jxl("kept.jxl", 2, 2);
        Uri doomed = jxl("doomed.jxl", 2, 2);
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(new ImageItem(kept.toString()));
        items.add(new ImageItem(doomed.toString()));
        AppState.get().viewerItems = items;
        AppState.get().viewerIndex = 1;
        AppState.get().pendingRefresh = false;
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class).setup().get();
        viewer.findViewById(R.id.delete_image).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(viewer.getString(R.string.delete_images), shadowOf(ask).getMessage());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> viewer.isFinishing() ? true : null);
        assertFalse(new File(dir, "doomed.jxl").exists());
        assertTrue(new File(dir, "kept.jxl").exists());
        assertTrue(AppState.get().pendingRefresh);
    }

    private static void clickOkOfSelectDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(dialog.getContext().getString(R.string.select_an_avif_file), shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent nextStarted(Activity activity, Class<?> type) {
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(type.getName())) {
                return started;
            }
        }
        return null;
    }

    private static Intent nextViewer(Activity activity) {
        Intent started = nextStarted(activity, ImageViewerActivity.class);
        if (started == null) {
            fail("the viewer was not started");
        }
        return started;
    }

    /** The decoded image of the pager's page at position, once its background decode is done. */
    private static android.graphics.Bitmap pageImage(ViewPager2 pager, int position) {
        pager.setCurrentItem(position, false);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        return await(() -> {
            pager.measure(320 | 1 << 30, 480 | 1 << 30);
            pager.layout(0, 0, 320, 480);
            ImagePreview page = (ImagePreview) pages.findViewHolderForAdapterPosition(position);
            ImageView image = page == null ? null : page.imageView;
            return image != null && image.getDrawable() != null ? ((BitmapDrawable) image.getDrawable()).getBitmap() : null;
        });
    }

    /** A JXL document of the given size, made with cjxl from a PPM the test writes. */
    private static Uri jxl(String name, int width, int height) throws Exception {
        File ppm = new File(dir, name + ".ppm");
        byte[] header = ("P6\n" + width + " " + height + "\n255\n").getBytes();
        byte[] image = java.util.Arrays.copyOf(header, header.length + width * height * 3);
        Files.write(ppm.toPath(), image);
        Process cjxl = new ProcessBuilder("/usr/bin/cjxl", ppm.getPath(), new File(dir, name).getPath(), "-d", "0")
                .redirectErrorStream(true).start();
        cjxl.getInputStream().readAllBytes();
        assertEquals(0, cjxl.waitFor());
        ppm.delete();
        return document(name, null);
    }

    /** Its content is read straight from the file (closing a ParcelFileDescriptor needs java.io opened to Robolectric). */
    private static Uri document(String name, byte[] content) throws Exception {
        File file = new File(dir, name);
        if (content != null) {
            Files.write(file.toPath(), content);
        }
        Uri uri = DocumentsContract.buildDocumentUri(AUTHORITY, name);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        return uri;
    }

    private static <T> T await(Supplier<T> probe) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.get();
            if (value != null) {
                return value;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
