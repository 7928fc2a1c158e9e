package zalbezo.jpeg.xl.image.viewer.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;

import java.util.Map;

import banner.BannerView;
import billingapi.BillingClientCore;
import crashlytics.support.ConsentInfo;
import crashlytics.support.FormView;
import zalbezo.incomegenerator.income.PurchaseRevenue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.nativeruntime.DefaultNativeRuntimeLoader;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** The remove-ads purchase (the billing stand-in answers unpaid) and the consent form. */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {
    private static final String PRODUCT = "zalbezo.jpegxlimageviewer.remove_ads";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Android's native runtime must load on this thread: loaded first by a background thread, it aborts the JVM.
        DefaultNativeRuntimeLoader.injectAndLoad();
        // FileProvider keeps its roots in a static cache, which would still name an earlier test's files dir.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // The Play Store's billing service, which billing binds to when it connects.
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(store);
        // The BIND filter lets the billing client's bind intent resolve to the service added
        // above.
        shadowOf(app.getPackageManager()).addIntentFilterForService(store,
                new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
    }

    @After
    public void tearDown() {
        // Granted purchases and the consent server status are static. They are reset so one test's
        // state does not reach the next.
        BillingClientCore.clearPurchasesForTests();
        ConsentInfo.setServerStatusForTests(1);
        // Glide is a singleton tied to the application. It is torn down so the next test builds it
        // fresh.
        Glide.tearDown();
    }

    @Test
    public void buyingFromTheMenuLeavesAdsOn() {
        PurchaseRevenue screen = buyFromMenu(launchMain());
        // The unpaid answer shows the failed status and leaves the purchase screen open.
        assertEquals(app.getString(R.string.failed), screen.statusView.getText().toString());
        assertFalse(screen.isFinishing());
        assertAdsOn();
    }

    // The store reports the purchase (restored at each connect, then bought), but it bears no signature
    // by the app's licence key (a placeholder), so the purchase check drops it before the app sees it.
    @Test
    public void reportedPurchaseIsDroppedByThePurchaseCheck() {
        BillingClientCore.grantPurchaseForTests(PRODUCT);
        PurchaseRevenue screen = buyFromMenu(launchMain());
        // Waits until all three batches have been handled, so the purchase check has run before
        // the ads are checked.
        awaitPurchasesProcessed(3);
        assertFalse(screen.isFinishing());
        assertAdsOn();
    }

    @Test
    public void consentFormShowsOnlyWhenRequired() {
        launchMain();
        assertNull(consentForm());
        // Under status 2 the next launch must ask for consent.
        ConsentInfo.setServerStatusForTests(2);
        launchMain();
        Dialog form = consentForm();
        assertNotNull(form);
        // The form cannot be dismissed with back or an outside tap.
        assertFalse(shadowOf(form).isCancelable());
    }

    private MainActivity launchMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the startup work the activity posted, including billing and consent callbacks on
        // the main looper.
        idle();
        return main;
    }

    private PurchaseRevenue buyFromMenu(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.remove_ads);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PurchaseRevenue.class.getName(), intent.getComponent().getClassName());
        PurchaseRevenue screen = Robolectric.buildActivity(PurchaseRevenue.class, intent).setup().get();
        idle();
        // After setup and idling, the buy button must be enabled before it is clicked.
        assertTrue(screen.buyButton.isEnabled());
        screen.buyButton.performClick();
        idle();
        return screen;
    }

    // Unpaid: "remove_ads" is not set, and a main screen opened now still shows its banner.
    private void assertAdsOn() {
        assertFalse(app.getSharedPreferences(app.getPackageName(), 0).getBoolean("remove_ads", false));
        ViewGroup container = (ViewGroup) launchMain().binding.adContainer;
        assertEquals(View.VISIBLE, container.getVisibility());
        assertTrue(container.getChildAt(0) instanceof BannerView);
    }

    // The purchase sync runs on a background thread; the library logs each batch it is given.
    private void awaitPurchasesProcessed(int batches) {
        // A 10 second cap, so a missing batch fails the test rather than hanging it.
        long end = System.currentTimeMillis() + 10_000;
        while (ShadowLog.getLogsForTag("GoogleIAP").stream()
                .filter(log -> log.msg.startsWith("processPurchases: ")).count() < batches) {
            if (System.currentTimeMillis() > end) {
                fail("billing was given fewer than " + batches + " purchase batches");
            }
            idle();
            // Gives the background billing thread a chance to run between checks.
            Thread.yield();
        }
        // A last idle runs any main-thread callbacks posted by the final batch.
        idle();
    }

    private static Dialog consentForm() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            ViewGroup content = dialog.findViewById(android.R.id.content);
            // Only a showing dialog whose content root is a FormView counts. Other dialogs, such
            // as the rate prompt, are skipped.
            if (dialog.isShowing() && content.getChildAt(0) instanceof FormView) {
                return dialog;
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
