/*
 * Main screen activity: it builds the layout binding by looking up each required child view, wires
 * a tabbed gallery pager, notification channels, button handlers, broadcast receivers, a banner ad
 * and a launch-count prompt, and then opens any images that came with the launching intent. Shared
 * state lives in the static AppContext.thumbnailCache, which holds the selection mode and the
 * cancel action, and in the AppState singleton, which holds the pending refresh, the notification
 * flags and the viewer items. The options menu shows one set of items in selection mode and
 * another set otherwise, and select-all and refresh go to the handler for the visible page.
 * Receivers are registered in onResume and unregistered in onPause. Incoming intents go through
 * handleIntent to openSelectedImages, which keeps only .JXL documents and launches
 * ImageViewerActivity.
 */
package zalbezo.jpeg.xl.image.viewer.converter;

import state.AppState;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.ActivityHelper;
import androidx.appcompat.widget.PromptHelper;
import androidx.appcompat.widget.SearchView;
import androidx.viewpager2.widget.ViewPager2;

import b1.BackPressedCallback;

import b2.PageChangeListener;

import b6.ActivityMainBinding;
import util.FragmentCallback;
import app.util.FileUtils;
import b6.LanguageUtils;
import app.util.PrefsUtils;
import app.util.ViewUtils;

import viewmodel.AppContext;

import com.google.android.material.tabs.TabLayout;

import app.core2.AppTaskRunner;

import d7.TabMediator;
import d7.TabPageListener;
import d7.TabPagerListener;
import d7.TabSelectListener;

import zalbezo.incomegenerator.income.PurchaseRevenue;

import h.ActionBarHelper;
import h.BaseActivity;
import base.EventReceiver;
import androidx.lifecycle.ViewModelProvider;

import i3.ReceiverCompat;

import java.util.ArrayList;

import k.MenuExpandListener;

import androidx.documentfile.provider.DocumentFile;

import m5.PermissionChecker;

import n1.AdapterObserver;

import pa.AdHostListener;
import pa.Language;

import app.converter.ActivityCallback;
import app.converter.ConversionCallback;
import app.converter.ConvertAllClickListener;
import app.converter.ConvertingProgressCallback;
import app.converter.DismissAndFinishListener;
import app.converter.ImagePickerCallback;
import app.converter.MainClickListener;
import app.converter.RefreshCallback;
import app.converter.SelectAllCallback;

import app.ui.gallery.GalleryAdapter;

import app.converter2.BackgroundExecutor;
import app.converter2.MultiTask;
import app.converter2.NotificationUtils;
import app.converter2.ThumbnailCache;


import app.ui.UiActionRunnable;

import app.crash.report.UiHelper;

import app.analytics.Analytics;

import y4.DismissListener;
import y4.LanguageSelectListener;

import model.ImageItem;

/**
 * Most fields are public and are filled in onCreate or onCreateOptionsMenu. The four page handlers
 * at the end stay null until assigned, and onOptionsItemSelected checks each one for null before
 * using it.
 */
public class MainActivity extends BaseActivity {

    /**
     * Set only in onCreateOptionsMenu, so it is null before the menu exists;
     * updateSearchVisibility checks for that.
     */
    public MenuItem searchItem;
    public SearchView searchView;
    /**
     * After onCreate, both this field and activityContext point to this activity, and the rest of
     * the class uses them as its Activity and Context.
     */
    public MainActivity activity;
    public ArrayList items;
    public ActivityHelper cacheHelper;
    public ActivityMainBinding binding;
    /**
     * Built with this activity and registered through BackPressHelper near the end of onCreate.
     */
    public final BackPressedCallback onBackPressedCallback = new BackPressedCallback(this, true, 3);
    /**
     * Created in onCreate but registered only in onResume for the "finished_conversion" action and
     * unregistered in onPause.
     */
    public EventReceiver finishedReceiver;
    /**
     * Paired with finishedReceiver and listens for the "converting" action; both are registered
     * together and unregistered together.
     */
    public EventReceiver convertingReceiver;
    public AppTaskRunner adHelper;
    public FragmentCallback fileHelper;
    /**
     * Page index 0 is the first tab. On that page the search item is hidden, and select-all and
     * refresh go to the handler pair without the Second suffix.
     */
    public static final int DEFAULT_PAGE = 0;
    public String query = "";
    public MainActivity activityContext;
    public ActivityHelper selectionTracker;
    public AppContext viewModel;
    /**
     * Used for select-all when the pager shows any page other than 0; selectAllHandler covers page
     * 0.
     */
    public SelectAllCallback selectAllHandlerSecond;
    /**
     * Used for refresh on any page other than 0; refreshHandler covers page 0.
     */
    public RefreshCallback refreshHandlerSecond;
    public SelectAllCallback selectAllHandler;
    public RefreshCallback refreshHandler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature is requested before setContentView, because Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the soft keyboard hidden when the screen opens, even though the menu holds a
        // search view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The view is inflated with no parent and not attached, so the binding below can wrap it
        // as the root.
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // missingId always holds the ID of the view being looked up. If any lookup returns null,
        // control leaves the nested ifs and the exception at the end names that ID. For example,
        // if adContainer is found but bottom_control is not, missingId is R.id.bottom_control when
        // the throw runs.
        int missingId = R.id.adContainer;
        RelativeLayout adContainer = (RelativeLayout) ViewUtils.findChildViewById(view, R.id.adContainer);
        if (adContainer != null) {
            missingId = R.id.bottom_control;
            LinearLayout bottomControl = (LinearLayout) ViewUtils.findChildViewById(view, R.id.bottom_control);
            if (bottomControl != null) {
                missingId = R.id.convert_all;
                LinearLayout convertAll = (LinearLayout) ViewUtils.findChildViewById(view, R.id.convert_all);
                if (convertAll != null) {
                    missingId = R.id.converter;
                    LinearLayout converter = (LinearLayout) ViewUtils.findChildViewById(view, R.id.converter);
                    if (converter != null) {
                        missingId = R.id.delete_image;
                        LinearLayout deleteImage = (LinearLayout) ViewUtils.findChildViewById(view, R.id.delete_image);
                        if (deleteImage != null) {
                            missingId = R.id.function_control;
                            LinearLayout functionControl = (LinearLayout) ViewUtils.findChildViewById(view,
                                    R.id.function_control);
                            if (functionControl != null) {
                                missingId = R.id.open_image;
                                LinearLayout openImage = (LinearLayout) ViewUtils.findChildViewById(view, R.id.open_image);
                                if (openImage != null) {
                                    missingId = R.id.selection_control;
                                    LinearLayout selectionControl = (LinearLayout) ViewUtils.findChildViewById(view,
                                            R.id.selection_control);
                                    if (selectionControl != null) {
                                        missingId = R.id.share_image;
                                        LinearLayout shareImage = (LinearLayout) ViewUtils.findChildViewById(view,
                                                R.id.share_image);
                                        if (shareImage != null) {
                                            missingId = R.id.tab_layout;
                                            TabLayout tabLayoutView = (TabLayout) ViewUtils.findChildViewById(view,
                                                    R.id.tab_layout);
                                            if (tabLayoutView != null) {
                                                missingId = R.id.view_pager;
                                                ViewPager2 viewPagerView = (ViewPager2) ViewUtils.findChildViewById(view,
                                                        R.id.view_pager);
                                                if (viewPagerView != null) {
                                                    // The binding is built only after all eleven child
                                                    // views have been found, so none of its fields can
                                                    // be null.
                                                    binding = new ActivityMainBinding((RelativeLayout) view, adContainer,
                                                            bottomControl, convertAll, converter, deleteImage,
                                                            functionControl, openImage, selectionControl, shareImage,
                                                            tabLayoutView, viewPagerView);
                                                    this.setContentView(binding.rootView);
                                                    activityContext = this;
                                                    activity = this;
                                                    // The adapter must be set before the tabs are
                                                    // attached, because the mediator check below throws
                                                    // when the pager has no adapter.
                                                    var adapter = new GalleryAdapter(this);
                                                    binding.viewPager.setAdapter(adapter);

                                                    // Attach the tabs to the pager
                                                    TabLayout tabLayout = binding.tabLayout;
                                                    ViewPager2 viewPager = binding.viewPager;
                                                    // Attaches the tab mediator inline. It refuses a
                                                    // second attach, stores the pager's adapter, links
                                                    // the pager and the tabs in both directions,
                                                    // registers an AdapterObserver holding the mediator
                                                    // on the adapter, fills the tabs, and moves the
                                                    // indicator to the current page.
                                                    TabMediator tabMediator = new TabMediator(tabLayout, viewPager,
                                                            new ImagePickerCallback(this));
                                                    // attached is set to true just below, so running
                                                    // this block twice on the same mediator throws
                                                    // instead of adding duplicate listeners.
                                                    if (tabMediator.attached) {
                                                        throw new IllegalStateException("TabLayoutMediator is already attached");
                                                    }
                                                    if ((tabMediator.adapter = viewPager.getAdapter()) == null) {
                                                        throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
                                                    }
                                                    tabMediator.attached = true;
                                                    viewPager.registerOnPageChangeCallback(new TabPageListener(tabLayout));
                                                    tabLayout.addOnTabSelectedListener(new TabPagerListener(viewPager, true));
                                                    tabMediator.adapter.registerAdapterDataObserver(
                                                            new AdapterObserver(tabMediator, 2));
                                                    tabMediator.populateTabs();
                                                    // Offset 0f puts the indicator exactly on the
                                                    // current page; the true argument also updates which
                                                    // tab is shown as selected.
                                                    tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0f, true);

                                                    // These listeners are added after the mediator's own
                                                    // listeners, so they run in addition to the tab and
                                                    // pager sync, not in place of it.
                                                    binding.tabLayout.addOnTabSelectedListener(
                                                            new TabSelectListener(this));
                                                    binding.viewPager.registerOnPageChangeCallback(
                                                            new PageChangeListener(this, 3));
                                                    // Here the menu usually does not exist yet, so
                                                    // searchItem and searchView are null and neither
                                                    // branch changes anything. The call counts once
                                                    // onCreateOptionsMenu has run.
                                                    updateSearchVisibility();

                                                    Context context = activityContext;
                                                    NotificationManager notificationManager =
                                                            (NotificationManager) context.getSystemService("notification");
                                                    // NotificationChannel exists only from API 26 (O)
                                                    // onward, so older devices skip channel creation
                                                    // completely.
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                        NotificationUtils.ensureChannels();
                                                        NotificationChannel channel = NotificationUtils.createAppChannel(
                                                                context.getString(R.string.app_name));
                                                        NotificationManager manager =
                                                                context.getSystemService(NotificationManager.class);
                                                        manager.createNotificationChannel(channel);
                                                        manager.createNotificationChannel(channel);
                                                    }
                                                    // Clears any notifications left from earlier runs.
                                                    // Failures are ignored so that startup goes on.
                                                    try {
                                                        activityContext.getSystemService(NotificationManager.class).cancelAll();
                                                    } catch (Exception ignored) {
                                                    }

                                                    selectionTracker = new ActivityHelper(activity);
                                                    // ViewModelProvider returns the same AppContext
                                                    // instance across configuration changes of this
                                                    // activity.
                                                    viewModel = new ViewModelProvider(this).get(AppContext.class);
                                                    // A new cache is made on every onCreate and stored
                                                    // in the static field. onCreateOptionsMenu and the
                                                    // cancel_all item read that field, so it must be
                                                    // assigned before the menu is built or reading
                                                    // selectionMode would throw.
                                                    ThumbnailCache thumbnailCache = new ThumbnailCache();
                                                    AppContext.thumbnailCache = thumbnailCache;
                                                    thumbnailCache.listener = new ConversionCallback(this, 1);
                                                    thumbnailCache.imagePickerCallback = new ImagePickerCallback(this);
                                                    thumbnailCache.progressCallback = new ConvertingProgressCallback(this);
                                                    // The integer passed to each listener selects the
                                                    // action it runs. openImage, converter and
                                                    // convertAll share MainClickListener, while
                                                    // deleteImage and shareImage share
                                                    // ConvertAllClickListener.
                                                    binding.openImage.setOnClickListener(new MainClickListener(this, 0));
                                                    binding.converter.setOnClickListener(new MainClickListener(this, 1));
                                                    binding.deleteImage.setOnClickListener(new ConvertAllClickListener(this, 1));
                                                    binding.shareImage.setOnClickListener(new ConvertAllClickListener(this, 0));
                                                    binding.convertAll.setOnClickListener(new MainClickListener(this, 2));
                                                    // Both receivers are created here but become active
                                                    // only in onResume.
                                                    finishedReceiver = ViewUtils.createReceiver(new ImagePickerCallback(this));
                                                    convertingReceiver = ViewUtils.createReceiver(new ConvertingProgressCallback(this));
                                                    BackPressHelper.register(this, onBackPressedCallback);

                                                    // The same runner is stored in adHelper and in the
                                                    // local helper, which the host listener below
                                                    // captures.
                                                    AppTaskRunner helper = adHelper = new AppTaskRunner(activity);
                                                    ActionBarHelper actionBar = getActionBarHelper();
                                                    RelativeLayout adHost = binding.adContainer;
                                                    // There may be no action bar helper because of the
                                                    // no-title window feature, so the ad host listener
                                                    // is added only when one exists.
                                                    if (actionBar != null) {
                                                        actionBar.visibilityListeners.add(new AdHostListener(helper, adHost));
                                                    }
                                                    adHelper.loadBannerAd(binding.adContainer);

                                                    // Show the prompt once the launch counter reaches the threshold
                                                    PromptHelper resumeApp = new PromptHelper(activity, activityContext);
                                                    // Together with the counter below, this shows the
                                                    // prompt on the sixth qualifying launch. Launches
                                                    // one to five raise "value" from 0 to 5, and the
                                                    // sixth launch finds 5 >= 5.
                                                    resumeApp.threshold = 5;
                                                    Context statusContext = (Context) resumeApp.context;
                                                    // All three keys live in the preferences file named
                                                    // after the package. "status" defaults to 1 and
                                                    // "showed" defaults to 0, so on a fresh install they
                                                    // differ and the counter logic runs.
                                                    int status = statusContext.getSharedPreferences(statusContext.getPackageName(), Context.MODE_PRIVATE)
                                                            .getInt("status", 1);
                                                    Context showedContext = (Context) resumeApp.context;
                                                    if (status != showedContext.getSharedPreferences(showedContext.getPackageName(), Context.MODE_PRIVATE)
                                                            .getInt("showed", 0)) {
                                                        try {
                                                            Context valueContext = (Context) resumeApp.context;
                                                            int value = valueContext.getSharedPreferences(valueContext.getPackageName(), Context.MODE_PRIVATE)
                                                                    .getInt("value", 0);
                                                            // After showing, the counter is written back
                                                            // unchanged at the threshold. The prompt therefore
                                                            // appears again on every later launch for as long as
                                                            // "status" and "showed" differ.
                                                            if (value >= resumeApp.threshold) {
                                                                resumeApp.show();
                                                                PrefsUtils.putInt(value, (Context) resumeApp.context, "value");
                                                            } else {
                                                                PrefsUtils.putInt(value + 1, (Context) resumeApp.context, "value");
                                                            }
                                                        } catch (Exception ignored) {
                                                        }
                                                    }
                                                    // Runs the same notification reset as onResume, so a
                                                    // pending notification state is cleared on the first
                                                    // start too.
                                                    resetNotificationState();
                                                    try {
                                                        // The launching intent may carry images to open. Any
                                                        // exception is printed instead of thrown, so a bad
                                                        // intent does not stop onCreate.
                                                        if (getIntent() != null) {
                                                            handleIntent(getIntent());
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package-qualified name of the missing view, which makes the
        // failure point to the exact layout element.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The search item and its view are looked up on every menu build, which sets the fields
        // that updateSearchVisibility relies on.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        searchItem = menu.findItem(R.id.search_bar);
        searchView = (SearchView) searchItem.getActionView();
        searchItem.setOnActionExpandListener(new MenuExpandListener(this, 1, menu));
        searchView.setOnQueryTextListener(new ActivityCallback(this, 1));
        // In selection mode only select_all and cancel_all are shown, and the search item keeps
        // its current visibility. Outside selection mode the normal items come back and search
        // visibility is set again for the current page.
        if (AppContext.thumbnailCache.selectionMode) {
            menu.findItem(R.id.select_all).setVisible(true);
            menu.findItem(R.id.cancel_all).setVisible(true);
            menu.findItem(R.id.refresh).setVisible(false);
            menu.findItem(R.id.language).setVisible(false);
            menu.findItem(R.id.remove_ads).setVisible(false);
            menu.findItem(R.id.share_app).setVisible(false);
            menu.findItem(R.id.rate_app).setVisible(false);
            menu.findItem(R.id.privacy_policy).setVisible(false);
            menu.findItem(R.id.contact_us).setVisible(false);
            menu.findItem(R.id.exit_app).setVisible(false);
        } else {
            menu.findItem(R.id.select_all).setVisible(false);
            menu.findItem(R.id.cancel_all).setVisible(false);
            menu.findItem(R.id.refresh).setVisible(true);
            menu.findItem(R.id.language).setVisible(true);
            menu.findItem(R.id.share_app).setVisible(true);
            menu.findItem(R.id.remove_ads).setVisible(true);
            menu.findItem(R.id.language).setVisible(true);
            menu.findItem(R.id.rate_app).setVisible(true);
            menu.findItem(R.id.privacy_policy).setVisible(true);
            menu.findItem(R.id.contact_us).setVisible(true);
            menu.findItem(R.id.exit_app).setVisible(true);
            // Called here because searchItem and searchView have just been assigned, so this call
            // can actually hide or show search.
            updateSearchVisibility();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // A null intent is passed straight to super. Errors from handleIntent are printed so that
        // super.onNewIntent still runs.
        if (intent != null) {
            try {
                handleIntent(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onNewIntent(intent);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Retrieve the id for the action bar item clicked
        int itemId = item.getItemId();
        // Select-all goes to the handler for the visible page. The stored handler is cast to
        // ActivityCallback, so any other SelectAllCallback implementation would fail the cast.
        if (itemId == R.id.select_all) {
            if (binding.viewPager.getCurrentItem() == 0) {
                if (selectAllHandler != null) {
                    ((ActivityCallback) selectAllHandler).cancelPendingTask();
                }
            } else {
                if (selectAllHandlerSecond != null) {
                    ((ActivityCallback) selectAllHandlerSecond).cancelPendingTask();
                }
            }
        }
        // Refresh follows the same page rule: page 0 uses refreshHandler and any other page uses
        // refreshHandlerSecond. Nothing happens if the matching handler is null.
        if (itemId == R.id.refresh) {
            if (binding.viewPager.getCurrentItem() == 0) {
                if (refreshHandler != null) {
                    refreshHandler.runAction();
                }
            } else {
                if (refreshHandlerSecond != null) {
                    refreshHandlerSecond.runAction();
                }
            }
        }
        // Uses the static cache set in onCreate.
        if (itemId == R.id.cancel_all) {
            AppContext.thumbnailCache.cancelAll();
        }
        if (itemId == R.id.language) {
            var activity = this.activity;
            if (activity != null && this.activityContext != null) {
                var languageUtils = new LanguageUtils(null);
                // On API 33 and below, an in-app single-choice dialog is shown. On newer versions
                // the system per-app language screen for this package opens instead.
                if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.TIRAMISU) {
                    String[] languages = activity.getResources().getStringArray(R.array.languages);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(activity.getString(R.string.select_language));

                    // Find the current language index
                    String currentLanguage = activity.getSharedPreferences(activity.getPackageName(), MODE_PRIVATE).getString("language", "en");
                    ArrayList languageList = LanguageUtils.getLanguages();
                    int checkedItem = 0;
                    for (int i = 0; i < languageList.size(); i++) {
                        if (((Language) languageList.get(i)).code.equalsIgnoreCase(currentLanguage)) {
                            checkedItem = i;
                            break;
                        }
                    }

                    builder.setSingleChoiceItems(languages, checkedItem, new LanguageSelectListener(languageUtils, 2, activity));
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    // The flag is written as soon as the dialog is shown, whether or not a
                    // language is then picked.
                    PrefsUtils.putBoolean(activity, "language_shown", true);
                } else {
                    Intent intent = new Intent(Settings.ACTION_APP_LOCALE_SETTINGS);
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                }
            }
        }
        if (itemId == R.id.remove_ads) {
            if (adHelper != null) {
                // The ad runner's target is cast to Activity and used to open the purchase screen.
                // The nested null checks skip this when either the runner or its target is
                // missing.
                Activity hostActivity = (Activity) adHelper.target;
                if (hostActivity != null) {
                    hostActivity.startActivity(new Intent((Activity) adHelper.target, PurchaseRevenue.class));
                }
            }
        }
        if (itemId == R.id.privacy_policy) {
            var activity = activityContext;
            // The privacy address comes from a string resource and is opened with ACTION_VIEW,
            // which hands it to whatever app handles that URI.
            String privacyUrl = activity.getString(R.string.privacy_policy);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(privacyUrl));
            activity.startActivity(intent);
        }
        if (itemId == R.id.rate_app) {
            Analytics.rateApp(activityContext);
        }
        if (itemId == R.id.contact_us) {
            Context context = activityContext;
            // ACTION_SENDTO with a bare mailto: URI targets email apps only. The recipient,
            // subject and a chooser title are added before launch.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@mail.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
            Intent chooser = Intent.createChooser(intent, context.getString(R.string.prompt_choose_email_client));
            // resolveActivity is checked on the plain intent, not the chooser. If no email app
            // exists, a non-cancelable info dialog is shown instead of launching.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(chooser);
            } else {
                String title = context.getString(R.string.info);
                String message = context.getString(R.string.prompt_email_client_not_found);
                new AlertDialog.Builder(context).setCancelable(false).setTitle(title).setMessage(message)
                        .setPositiveButton(R.string.okay, new DismissListener(1)).create()
                        .show();
            }
        }
        if (itemId == R.id.share_app) {
            Context context = activityContext;
            // Sharing goes ahead only when check returns 0 for PermissionChecker.MIN_VERSION; any
            // other result makes the item do nothing.
            if (PermissionChecker.instance.check(context, PermissionChecker.MIN_VERSION) == 0) {
                // The store link is the rate_us_play_store string with the package name appended.
                // The share text is the app name, a newline, and then that link, sent as both the
                // text and the subject.
                String storeLink = context.getString(R.string.rate_us_play_store) + context.getPackageName();
                String shareText = context.getString(R.string.app_name) + "\n" + storeLink;
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, shareText);
                intent.putExtra(Intent.EXTRA_SUBJECT, shareText);
                context.startActivity(Intent.createChooser(intent, context.getString(R.string.prompt_share)));
            }
        }
        if (itemId == R.id.exit_app) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        try {
            // Both receivers are unregistered only when both exist. Exceptions, such as
            // unregisterReceiver rejecting a receiver that is not registered, are ignored so that
            // super.onPause still runs.
            if (convertingReceiver != null && finishedReceiver != null) {
                unregisterReceiver(finishedReceiver);
                unregisterReceiver(convertingReceiver);
            }
        } catch (Exception ignored) {
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        // Notification state is reset on every return to the foreground, before the receivers come
        // back.
        resetNotificationState();
        if (finishedReceiver != null && convertingReceiver != null) {
            // On API 33 and up, registration goes through ReceiverCompat; older versions use plain
            // registerReceiver with the same two action filters.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ReceiverCompat.register(this, finishedReceiver, new IntentFilter("finished_conversion"));
                ReceiverCompat.register(this, convertingReceiver, new IntentFilter("converting"));
            } else {
                registerReceiver(finishedReceiver, new IntentFilter("finished_conversion"));
                registerReceiver(convertingReceiver, new IntentFilter("converting"));
            }
        }
        // A pending refresh is handled once. A MultiTask runs off the main thread through
        // BackgroundExecutor, and the flag is cleared even when viewModel is null, so the refresh
        // is then dropped and not retried.
        if (AppState.getInstance().pendingRefresh) {
            if (viewModel != null) {
                BackgroundExecutor.runAsync(new MultiTask(viewModel, activity, 4), null);
            }
            AppState.getInstance().pendingRefresh = false;
        }
        super.onResume();
    }

    /**
     * Collects image URIs from an intent. Clip data takes precedence: when it is present,
     * getData() is ignored and every non-null item URI is added. For example, a share of three
     * images gives three URIs, while a single view intent gives one from getData().
     */
    public final void handleIntent(final Intent intent) {
        ArrayList<Uri> imageUriList = new ArrayList<Uri>();
        if (intent != null) {
            if (intent.getClipData() == null) {
                Uri item = intent.getData();
                if (item != null) {
                    imageUriList.add(item);
                }
            } else {
                final ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        final ClipData.Item item = clipData.getItemAt(i);
                        if (item != null) {
                            final Uri uri = item.getUri();
                            if (uri != null) {
                                imageUriList.add(uri);
                            }
                        }
                    }
                }
            }
            try {
                // An intent with no URIs does nothing; it does not show the "no file" dialog.
                // onStart is passed as true so the dialog listener knows the call came from an
                // intent.
                if (imageUriList.size() > 0) {
                    openSelectedImages(imageUriList, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds viewer items from the URIs. It skips null URIs, documents that do not exist and names
     * whose extension is not .JXL in any letter case. A document with no name ends the whole
     * method at once, so neither the viewer nor the dialog appears.
     */
    public final void openSelectedImages(final ArrayList<Uri> imageUriList, boolean onStart) {
        final ArrayList<ImageItem> items = new ArrayList<ImageItem>();
        for (final Uri uri : imageUriList) {
            if (uri == null) continue;
            final DocumentFile document = DocumentFile.fromSingleUri(activityContext, uri);
            if (document.exists()) {
                String name = document.getName();
                if (name == null) {
                    return;
                }
                // The comparison expects getExtension to return the extension with its leading
                // dot. For example, a name ending in .jxl or .JXL is kept and a .png is skipped.
                if (!(FileUtils.getExtension(name)).equalsIgnoreCase(".JXL")) {
                    continue;
                }
                // Each item stores the URI as a string together with the document's last-modified
                // time.
                items.add(new ImageItem(String.valueOf(uri), document.lastModified()));
            }
        }
        // Items reach ImageViewerActivity through the AppState singleton rather than intent
        // extras, and the index is set to 0 so the viewer starts at the first file.
        if (items.size() >= 1) {
            AppState.getInstance().viewerItems = items;
            AppState.getInstance().viewerIndex = 0;
            startActivity(new Intent(activityContext, ImageViewerActivity.class));
        } else {
            // When no file qualifies, a dialog is shown with one button. DismissAndFinishListener
            // receives onStart, which is true on the intent path.
            UiHelper.showDialog(activityContext, getString(R.string.select_an_avif_file), getString(R.string.ok), "",
                    new DismissAndFinishListener(this, onStart), null, false);
        }
    }

    /**
     * Runs only when AppState flags a pending notification. It zeroes the count, clears all
     * notifications while ignoring failures, and after 500 ms runs a UiActionRunnable on the
     * thread that called this method.
     */
    public final void resetNotificationState() {
        if (AppState.getInstance().notificationPending) {
            AppState.getInstance().notificationCount = 0;
            try {
                activityContext.getSystemService(NotificationManager.class).cancelAll();
            } catch (Exception ignored) {
            }
            // new Handler() binds to the calling thread's looper. From onCreate and onResume that
            // is the main thread, so the delayed action runs there.
            new Handler().postDelayed(new UiActionRunnable(this, 6), 500);
        }
    }

    public final void updateSearchVisibility() {
        // The search item is hidden on page 0 and shown on any other page. Each branch does
        // nothing until onCreateOptionsMenu has set the fields.
        if (binding.viewPager.getCurrentItem() == 0) {
            if (searchItem != null) {
                searchItem.setVisible(false);
            }
            return;
        }
        // searchView is checked here instead of searchItem; both are assigned together in
        // onCreateOptionsMenu, so once searchView is set, searchItem is too.
        if (searchView != null) {
            searchItem.setVisible(true);
        }
    }
}
