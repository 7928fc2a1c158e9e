/*
 * Drives MainActivity's options menu under Robolectric and checks what each item starts or shows:
 * the language picker or system locale screen, the contact mail chooser or its fallback dialog,
 * and the share chooser. Each test gets a fresh activity built in setUp over a newly installed
 * FakeMediaStore. Tests press items through click(), which idles the main looper so that dialogs
 * and started activities are in place before the asserts run. The language test changes the
 * process-wide default Locale, so tearDown puts back the value captured when the test instance was
 * created.
 */
package zalbezo.jpeg.xl.image.viewer.converter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ListView;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The options menu's app actions. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    /**
     * The Robolectric application, used here for preferences, the package manager and the record
     * of started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Captured when the test object is built, so tearDown can undo the default Locale change that
     * picking French makes.
     */
    private final Locale locale = Locale.getDefault();
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        // Installed before the activity is built, so the fake store is already in place when
        // MainActivity starts.
        FakeMediaStore.install();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the work MainActivity posted during setup, so the menu clicks below start from a
        // settled screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
    }

    private void click(int itemId) {
        // Idling after the click runs anything the click posted, so callers can inspect dialogs
        // and started activities straight away.
        shadowOf(controller.get()).clickMenuItem(itemId);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedLanguageIsSavedAndApplied() {
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), 0);
        // A saved "de" must show as the checked entry when the picker opens, which the assert
        // below expects at list position 2.
        prefs.edit().putString("language", "de").commit();
        MainActivity before = controller.get();
        // The in-app picker is the branch up to API 33; the host is API 35, so the test lowers SDK_INT.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.TIRAMISU);
        try {
            click(R.id.language);
        } finally {
            // Restored in finally, so a failing click cannot leave later tests on the lowered API
            // level.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        assertEquals(2, list.getCheckedItemPosition());
        // Opening the picker also sets language_shown in the same preferences file.
        assertTrue(prefs.getBoolean("language_shown", false));
        // Position 4 is the French entry: the asserts that follow check that "fr" is saved,
        // becomes the default Locale and reaches the resources' configuration.
        shadowOf(list).performItemClick(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("fr", prefs.getString("language", ""));
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertEquals("fr", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // A different instance under the controller shows the activity was recreated after the new
        // language was chosen.
        assertNotSame(before, controller.get());
    }

    @Test
    public void languageOpensTheAppLocaleSettingsAboveApi33() {
        // SDK_INT is left at the host level here, so the item starts the system per-app locale
        // screen for this package instead of showing a dialog.
        click(R.id.language);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_LOCALE_SETTINGS, intent.getAction());
        assertEquals("package:" + app.getPackageName(), intent.getDataString());
    }

    @Test
    public void contactSendsMailThroughChooserWhenAMailAppExists() {
        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
        // Registers an activity that answers ACTION_SENDTO with a mailto scheme, so the package
        // manager finds a mail handler and contact takes the chooser path.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addDataScheme("mailto");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mail, filter);
        click(R.id.contact_us);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the mailto intent in EXTRA_INTENT; its data is a bare "mailto:" and
        // the recipient travels in EXTRA_EMAIL.
        Intent mailto = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("mailto:", mailto.getDataString());
        assertArrayEquals(new String[]{"contact@mail.example"}, mailto.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void contactWithoutMailAppShowsNotCancelableInfo() {
        // No mailto handler is registered in this test, so nothing is started and a dialog is
        // shown instead.
        click(R.id.contact_us);
        assertNull(shadowOf(app).getNextStartedActivity());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.prompt_email_client_not_found),
                shadowOf(dialog).getMessage().toString());
        // The dialog cannot be cancelled, so only its positive button closes it, as the next lines
        // check.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void shareAppSendsNameAndStoreLink() {
        click(R.id.share_app);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text is the app name, a newline, then the store page for this package.
        assertEquals(app.getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id="
                + app.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
