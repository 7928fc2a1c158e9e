/*
 * Runs MainActivity's main screen under Robolectric: the page 0 grid of device JXL images followed
 * by the bundled samples, tab and pager page turns with search visibility, receiver lifetime, both
 * refresh paths, the empty state, release of list observers, rate-prompt launch counting and the
 * jump to page 1 for a pending notification. setUp installs a FakeMediaStore, which tests fill
 * through jxl(), and clears AppState's notificationPending flag. Helpers turn the grid adapter's
 * items into paths and list the registered receivers' first filter actions in sorted order, so
 * those comparisons do not depend on registration order.
 */
package zalbezo.jpeg.xl.image.viewer.converter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.ui.gallery.ImageViewHolder;
import app.ui.gallery.ItemAdapter;
import model.ImageItem;
import state.AppState;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The main screen and its page 0 list of the device's JXL images and the bundled samples. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private FakeMediaStore store;

    @Before
    public void setUp() {
        store = FakeMediaStore.install();
        // AppState is a singleton that outlives each test, so a flag left set by the notification
        // test would carry over into the tests that follow.
        AppState.getInstance().notificationPending = false;
    }

    @Test
    public void listShowsDeviceJxlImagesNewestFirstThenSamples() throws Exception {
        // The two JXLs are added oldest first, each filled with its own grey. The JPEG is added to
        // check that non-JXL images stay off the list.
        Uri older = jxl("older.jxl", 0xff323232);
        Uri newer = jxl("newer.jxl", 0xff646464);
        store.add("photo.jpg", TestHost.image(Bitmap.CompressFormat.JPEG, 2, 2, 0));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // On a default launch the ad container's first child is a banner.
        assertTrue(((ViewGroup) activity.binding.adContainer).getChildAt(0) instanceof banner.BannerView);
        // Page 0 is expected to hold 4 items: the 2 device JXLs and the 2 samples.
        RecyclerView grid = TestHost.page(activity, 0, 4);
        // The samples are served through the app's own provider authority under files/.
        String samples = "content://" + app.getPackageName() + ".provider/files/";
        assertEquals(List.of(newer.toString(), older.toString(), samples + "sample_1.jxl", samples + "sample_2.jxl"),
                paths(grid));
        assertEquals(View.GONE, activity.findViewById(R.id.no_image_found).getVisibility());
        // Every thumbnail shows its image's colour, decoded from JXL (Glide hands JXL on to djxl).
        List<Integer> colours = TestHost.await(() -> {
            List<Integer> centres = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                Drawable thumbnail = ((ImageViewHolder) TestHost.row(grid, i)).thumbnail.getDrawable();
                // A null drawable means this thumbnail has not loaded yet, so the lambda returns
                // null rather than a partial list.
                if (thumbnail == null) {
                    return null;
                }
                Bitmap bitmap = ((BitmapDrawable) thumbnail).getBitmap();
                centres.add(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
            }
            return centres;
        });
        // Same order as the paths: newer, older, then the two samples.
        assertEquals(List.of(0xff646464, 0xff323232, 0xff1e78dc, 0xffe68c14), colours);

        // Search shows on page 1 only, whether a tab or the pager turns the page.
        MenuItem search = TestHost.menu(activity).findItem(R.id.search_bar);
        ViewPager2 pager = (ViewPager2) activity.binding.viewPager;
        // Page 0 is current after launch, so search starts hidden.
        assertFalse(search.isVisible());
        ((TabLayout) activity.binding.tabLayout).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(search.isVisible());
        // Turning back with the pager alone, without a tab, hides search again.
        pager.setCurrentItem(0, false);
        assertFalse(search.isVisible());

        // The two receivers live between onResume and onPause.
        assertEquals(List.of("converting", "finished_conversion"), receiverActions());
        controller.pause();
        // Nothing is registered after onPause.
        assertEquals(List.of(), receiverActions());

        // A refresh pending at onResume reloads the list, and so does the Refresh item.
        Uri third = jxl("third.jxl", 0);
        AppState.getInstance().pendingRefresh = true;
        controller.resume();
        assertEquals(third.toString(), paths(TestHost.page(activity, 0, 5)).get(0));
        // Handling the pending refresh on resume also clears the flag.
        assertFalse(AppState.getInstance().pendingRefresh);
        Uri fourth = jxl("fourth.jxl", 0);
        // The menu's Refresh reloads the list straight away; a fourth image added just before
        // becomes row 0 of 6.
        shadowOf(activity).clickMenuItem(R.id.refresh);
        assertEquals(fourth.toString(), paths(TestHost.page(activity, 0, 6)).get(0));
        activity.getOnBackPressedDispatcher().onBackPressed();
        // With no selection active, back finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyListShowsNoImageFound() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = TestHost.page(activity, 0, 2);
        // Pushes an empty list straight into the view model's LiveData, reaching the empty state
        // without changing the store.
        activity.viewModel.imagesLiveData.setValue(new ArrayList<>());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_image_found).getVisibility());
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    @Test
    public void listsLetGoOfTheirObserversWithTheirViews() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both pages are built first, page 1 with 0 items, so each list fragment has created its
        // view and started observing.
        TestHost.page(activity, 0, 2);
        TestHost.page(activity, 1, 0);
        FragmentManager fragments = activity.getSupportFragmentManager();
        for (Fragment list : fragments.getFragments()) {
            // Detaching destroys each fragment's view, and the checks below show that no observer
            // on either LiveData is left behind.
            fragments.beginTransaction().detach(list).commitNow();
        }
        assertFalse(activity.viewModel.imagesLiveData.hasObservers());
        assertFalse(activity.viewModel.convertedLiveData.hasObservers());
    }

    @Test
    public void ratePromptShowsFromSixthLaunchUntilAnswered() {
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), 0);
        // The launch counter starts at 4. The first launch here raises it to 5 and shows no
        // dialog.
        prefs.edit().putInt("value", 4).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        assertEquals(5, prefs.getInt("value", 0));

        // On the next launch the counter is already 5, so the prompt shows, and the counter stays
        // at 5.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(5, prefs.getInt("value", 0));
        // Answering with the negative button closes the prompt and stores showed = 1.
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        assertEquals(1, prefs.getInt("showed", 0));

        Robolectric.buildActivity(MainActivity.class).setup();
        // After one more launch there is still only one shown dialog, so an answered prompt does
        // not come back.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void pendingNotificationClearsTrayAndTurnsToConvertedPage() {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // A notification already in the tray, which the launch must clear.
        manager.notify(102, new Notification.Builder(app, "exampleHeicImageViewer")
                .setSmallIcon(android.R.drawable.stat_sys_download).build());
        AppState.getInstance().notificationPending = true;
        // A pending notification with a count of 3. The launch must reset the count to 0 and empty
        // the tray.
        AppState.getInstance().notificationCount = 3;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Launching creates this notification channel.
        assertNotNull(manager.getNotificationChannel("exampleHeicImageViewer"));
        assertEquals(0, shadowOf(manager).size());
        assertEquals(0, AppState.getInstance().notificationCount);
        // The page turn is delayed: the pager is still on page 0 right after setup and on page 1
        // once 500 ms of looper time have run.
        assertEquals(0, ((ViewPager2) activity.binding.viewPager).getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, ((ViewPager2) activity.binding.viewPager).getCurrentItem());
        assertFalse(AppState.getInstance().notificationPending);
    }

    /**
     * Encodes a 2x2 JXL filled with one colour, stores it under the given name and returns its
     * store Uri.
     */
    private Uri jxl(String name, int colour) throws Exception {
        return store.add(name, TestHost.jxl(2, 2, colour));
    }

    private static List<String> paths(RecyclerView list) {
        List<String> paths = new ArrayList<>();
        // The adapter's items are held as Objects, so each one is cast to ImageItem to read its
        // path.
        for (Object item : ((ItemAdapter) list.getAdapter()).items) {
            paths.add(((ImageItem) item).path);
        }
        return paths;
    }

    private List<String> receiverActions() {
        List<String> actions = new ArrayList<>();
        // Only the first action of each registered receiver's filter is read.
        shadowOf(app).getRegisteredReceivers().forEach(w -> actions.add(w.intentFilter.getAction(0)));
        // Sorted so the comparison with the expected list ignores registration order.
        actions.sort(null);
        return actions;
    }
}
