package zalbezo.jpeg.xl.image.viewer.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import app.ui.gallery.ItemAdapter;
import app.ui2.ImageListFragment;
import model.ImageItem;
import state.AppState;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Issue 4: the main screen and its page 0 list of the device's JXL images and the bundled samples. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        FakeMediaStore.install();
        AppState.getInstance().notificationPending = false;
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void listShowsDeviceJxlImagesNewestFirstThenSamples() throws Exception {
        Uri older = addImage("older.jxl", 100, "image/jxl");
        Uri newer = addImage("newer.jxl", 200, "image/jxl");
        addImage("photo.jpg", 300, "image/jpeg");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertTrue(((ViewGroup) activity.binding.adContainer).getChildAt(0) instanceof banner.BannerView);
        for (int id : new int[]{R.id.open_image, R.id.converter, R.id.convert_all, R.id.share_image, R.id.delete_image}) {
            assertTrue(activity.findViewById(id).hasOnClickListeners());
        }
        ImageListFragment page0 = awaitList(activity, 4);
        String samples = "content://" + app.getPackageName() + ".provider/files/";
        assertEquals(List.of(newer.toString(), older.toString(), samples + "sample_1.jxl", samples + "sample_2.jxl"),
                paths(page0));
        assertEquals(View.GONE, page0.binding.noImageFound.getVisibility());
        // Every thumbnail shows its image's colour, decoded from JXL (Glide hands JXL on to djxl).
        RecyclerView grid = page0.binding.recyclerView;
        List<Integer> colours = await(() -> {
            List<Integer> centres = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                View item = grid.getLayoutManager().findViewByPosition(i);
                Drawable thumbnail = item == null ? null : ((ImageView) item.findViewById(R.id.image_thumbnail)).getDrawable();
                if (thumbnail == null) {
                    return null;
                }
                Bitmap bitmap = ((BitmapDrawable) thumbnail).getBitmap();
                centres.add(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
            }
            return centres;
        });
        assertEquals(List.of(0xff646464, 0xff323232, 0xff1e78dc, 0xffe68c14), colours);

        // Search shows on page 1 only, whether a tab or the pager turns the page.
        MenuItem search = ((Toolbar) activity.findViewById(androidx.appcompat.R.id.action_bar)).getMenu()
                .findItem(R.id.search_bar);
        ViewPager2 pager = (ViewPager2) activity.binding.viewPager;
        assertFalse(search.isVisible());
        ((TabLayout) activity.binding.tabLayout).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(search.isVisible());
        pager.setCurrentItem(0, false);
        assertFalse(search.isVisible());

        // The two receivers live between onResume and onPause.
        assertEquals(List.of("converting", "finished_conversion"), receiverActions());
        controller.pause();
        assertEquals(List.of(), receiverActions());

        // A refresh pending at onResume reloads the list, and so does the Refresh item.
        Uri third = addImage("third.jxl", 400, "image/jxl");
        AppState.getInstance().pendingRefresh = true;
        controller.resume();
        assertEquals(third.toString(), paths(awaitList(activity, 5)).get(0));
        assertFalse(AppState.getInstance().pendingRefresh);
        Uri fourth = addImage("fourth.jxl", 500, "image/jxl");
        shadowOf(activity).clickMenuItem(R.id.refresh);
        assertEquals(fourth.toString(), paths(awaitList(activity, 6)).get(0));
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyListShowsNoImageFound() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageListFragment page0 = awaitList(activity, 2);
        activity.viewModel.imagesLiveData.e(new ArrayList<>());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page0.binding.noImageFound.getVisibility());
        assertEquals(0, page0.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void ratePromptShowsFromSixthLaunchUntilAnswered() {
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), 0);
        prefs.edit().putInt("value", 4).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        assertEquals(5, prefs.getInt("value", 0));

        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(5, prefs.getInt("value", 0));
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        assertEquals(1, prefs.getInt("showed", 0));

        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void pendingNotificationClearsTrayAndTurnsToConvertedPage() {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        manager.notify(102, new Notification.Builder(app, "exampleHeicImageViewer")
                .setSmallIcon(android.R.drawable.stat_sys_download).build());
        AppState.getInstance().notificationPending = true;
        AppState.getInstance().notificationCount = 3;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(manager.getNotificationChannel("exampleHeicImageViewer"));
        assertEquals(0, shadowOf(manager).size());
        assertEquals(0, AppState.getInstance().notificationCount);
        assertEquals(0, ((ViewPager2) activity.binding.viewPager).getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, ((ViewPager2) activity.binding.viewPager).getCurrentItem());
        assertFalse(AppState.getInstance().notificationPending);
    }

    /** A row in the MediaStore; a JXL one gets a real 2x2 JXL file made with cjxl, grey dateAdded / 2. */
    private Uri addImage(String name, long dateAdded, String mimeType) throws Exception {
        File file = new File(app.getCacheDir(), name);
        if (mimeType.equals("image/jxl")) {
            File ppm = new File(app.getCacheDir(), name + ".ppm");
            byte[] header = "P6\n2 2\n255\n".getBytes();
            byte[] image = new byte[header.length + 12];
            System.arraycopy(header, 0, image, 0, header.length);
            java.util.Arrays.fill(image, header.length, image.length, (byte) (dateAdded / 2));
            Files.write(ppm.toPath(), image);
            Process cjxl = new ProcessBuilder("/usr/bin/cjxl", ppm.getPath(), file.getPath(), "-d", "0")
                    .redirectErrorStream(true).start();
            cjxl.getInputStream().readAllBytes();
            assertEquals(0, cjxl.waitFor());
        }
        ContentValues values = new ContentValues();
        values.put("_data", file.getPath());
        values.put("_size", file.length());
        values.put("date_added", dateAdded);
        values.put("title", name);
        values.put("bucket_display_name", "Pictures");
        values.put("mime_type", mimeType);
        return app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    private static List<String> paths(ImageListFragment page) {
        List<String> paths = new ArrayList<>();
        for (Object item : ((ItemAdapter) page.binding.recyclerView.getAdapter()).items) {
            paths.add(((ImageItem) item).path);
        }
        return paths;
    }

    private List<String> receiverActions() {
        List<String> actions = new ArrayList<>();
        shadowOf(app).getRegisteredReceivers().forEach(w -> actions.add(w.intentFilter.getAction(0)));
        actions.sort(null);
        return actions;
    }

    /** Page 0 once its list (from the background MediaStore query) holds count items. */
    static ImageListFragment awaitList(MainActivity activity, int count) {
        return await(() -> {
            ImageListFragment page = (ImageListFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
            boolean shown = page != null && page.binding != null && page.binding.recyclerView.getAdapter() != null
                    && page.binding.recyclerView.getAdapter().getItemCount() == count;
            return shown ? page : null;
        });
    }

    static <T> T await(Supplier<T> probe) {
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
