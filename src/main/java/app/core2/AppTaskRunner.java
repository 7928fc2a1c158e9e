/*
 * Bundles many unrelated callbacks into one class. Each instance carries an integer kind and two
 * untyped slots, target and delegate, and each method casts those slots to the types it expects,
 * so the constructor and kind used must match the methods later called. Ad handling is one group:
 * the Activity constructor starts consent, billing and ad SDK setup, showAd picks the first loaded
 * interstitial network, and the counter methods decide how often showAd runs. Other methods take a
 * cross-process file lock, persist and read an installation record as JSON in the files directory,
 * handle analytics upload responses against a SQLite queue, route analytics events, apply window
 * insets to a bottom sheet, and react to UI completions such as opening the PDF reader or image
 * viewer.
 */
package app.core2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.google.android.gms.internal.ads.gn1;
import com.google.android.gms.internal.ads.ResultObserver;
import sheet.SheetBehavior;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import app.consent.ConsentFormLoader;
import app.consent.ReadyCallback;
import adnet.AdMobInterstitial;
import purchase.RemoveAdsListener;
import observers.StateObserver;
import adnet.UnityInitListener;
import adnet.UnityInterstitial;
import adnet.UnityShowListener;
import banner.AdRequest;
import banner.BannerSize;
import banner.BannerView;
import banner.BaseBannerView;
import app.iap.billing.BillingConnectorFacade;
import buttons.CancelClickListener;
import callback.DeferredCallback;
import com.google.android.gms.common.internal.Preconditions;
import support.ActivityRef;
import compat.Registry;
import app.converter2.CompletionCallback;
import crashlytics.support.ActivityMainBinding;
import consent.CancelAction;
import crashlytics.support.ConsentInfo;
import crashlytics.support.ConsentError;
import consent.FormLoader;
import consent.FormPresenter;
import consent.FormSource;
import consent.FormComponent;
import crashlytics.support.MainThread;
import app.util.PrefsUtils;
import convert.JxlConverter;
import app.ui2.ConvertedListFragment;
import app.converter.ConversionCallback;
import app.converter.ActivityCallback;
import app.converter.ConverterListener;
import counters.AdCounter;
import app.crash.report.CallbackAdapter;
import crash.CrashReporter;
import app.ui.gallery.ItemClickListener;
import events.EventReceiver;
import firebase.AppInstance;
import form.FormRequest;
import geometry.Coordinate;
import graphics.InsetValues;
import handlers.TaskCallback;
import host.FragmentHost;
import insets.InsetsListener;
import insets.RequestTask;
import insets.WindowInsetsWrapper;
import installations.InstallationEntry;
import installations.RegistrationStatus;
import interstitial.Interstitial;
import model.ConvertedItem;
import model.ImageItem;
import jobs.ScheduledTask;
import layout.InitialPadding;
import loading.RequestExecutor;
import markers.MarkerStore;
import params.ConsentParams;
import app.convert.ui.ProgressHelper;
import reporting.PendingAction;
import scheduling.Scheduler;
import settings.AppSettings;
import sheet.InsetsConfig;
import startup.AdsInitializer;
import state.AppState;
import tasks.TaskHandle;
import tasks.ResultContinuation;
import tasks.SuccessHandler;
import app.analytics.Analytics;
import app.ui.UiActionRunnable;

import zalbezo.incomegenerator.income.PurchaseRevenue;
import zalbezo.jpeg.xl.image.viewer.converter.ConverterActivity;
import zalbezo.jpeg.xl.image.viewer.converter.ImageViewerActivity;
import zalbezo.jpeg.xl.image.viewer.converter.PDFReader;
import zalbezo.jpeg.xl.image.viewer.converter.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.KeyGenerator;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.lifecycle.MutableLiveData;

/**
 * Implements several listener interfaces at once, but which callbacks can really be reached
 * depends on how the instance was built, since each one assumes particular types in target and
 * delegate.
 */
public final class AppTaskRunner implements UploadCallback, InsetsListener, ResultContinuation, SuccessHandler, AdDisplayListener, CompletionCallback, OnErrorListener, ReadyCallback {
    /**
     * Slot typed by use: for example the FileLock for the process lock, the AppInstance for
     * installation persistence, or the consent client for the Activity constructor.
     */
    public Object delegate;
    /**
     * Second slot, also typed by use: the FileChannel for the process lock, the host Activity for
     * the ad methods, or the lazily built File cached by getInstallationFile.
     */
    public Object target;
    // Selects which of the shared callbacks this instance serves.
    public final int kind;

    /**
     * extra is ignored; only kind is stored and both slots stay null.
     */
    public AppTaskRunner(int kind, int extra) {
        this.kind = kind;
    }

    public static void showConsentForm(AppTaskRunner appTaskRunner, final Activity activity) {
        // getClass() here only forces a NullPointerException if the runner is null.
        appTaskRunner.getClass();
        ConsentFormLoader loadAndShowCallback = new ConsentFormLoader(appTaskRunner, activity);
        CallbackAdapter failureCallback = new CallbackAdapter(appTaskRunner, 5);

        FormLoader formLoader = (FormLoader) ActivityMainBinding.from(activity).formProvider.get();
        formLoader.getClass();
        Handler mainHandler = MainThread.handler;
        // The form may only be shown from the main thread; any other thread gets
        // IllegalStateException before the cache is read.
        if ((Looper.myLooper() != Looper.getMainLooper())) {
            throw new IllegalStateException("Method must be call on main thread.");
        } else {
            FormSource formSource = formLoader.cachedForm.get();
            // Without a cached form nothing is shown and neither callback passed in is run from
            // here; only a ConsentError with code 3 is built.
            if (formSource == null) {
                ConsentError consentError = new ConsentError(3, "No available form can be built.");
                consentError.build();
            } else {
                // A fresh request is taken from the provider and pointed at the cached form before
                // a component and presenter are built from it.
                FormRequest formRequest = (FormRequest) formLoader.builderProvider.get();
                formRequest.source = formSource;
                FormComponent formComponent = new FormComponent(formRequest.component, formSource);
                FormPresenter presenter = (FormPresenter) formComponent.presenterProvider.get();
                presenter.show(loadAndShowCallback, failureCallback);
            }
        }
    }

    // Takes a file lock shared by all processes of the app; returns null when it cannot be acquired.
    public static AppTaskRunner acquireProcessLock(Context context) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            // The lock file lives in the app's private files directory, so every process of the
            // same app contends for the same file.
            File file = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(file, "rw").getChannel();
            // lock() blocks until no other process holds the file; within this process, a second
            // lock on the same file raises OverlappingFileLockException instead.
            lock = channel.lock();
            // Kind 16 with the channel as target and the lock as delegate, the layout
            // releaseProcessLock expects.
            return new AppTaskRunner(channel, lock, 16);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            // Whatever was opened before the failure is released and closed, so no lock or
            // descriptor is left behind.
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException ignored) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            // Callers must treat null as no lock held and not call releaseProcessLock.
            return null;
        }
    }

    @Override
    public final void adNotDisplayed(Ad ad) {
        // For kind 21 runners built by showAd, target holds the caller's callback, so a failed
        // display still lets the user's action continue.
        final Object callback = this.target;
        if ((callback != null)) {
            ((ReadyCallback) callback).onReady();
        }
    }

    @Override
    public final void adDisplayed(Ad ad) {

    }

    @Override
    public final void adHidden(Ad ad) {
        // The callback runs first, then a UiActionRunnable of kind 4 is posted 6000 ms later.
        final Object callback = this.target;
        if ((callback != null)) {
            ((ReadyCallback) callback).onReady();
        }
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread.
        new Handler().postDelayed(new UiActionRunnable(this, 4), 6000);
    }

    @Override
    public final void adClicked(Ad ad) {

    }


    /**
     * Hands this runner, wrapped in a ScheduledTask, to the Scheduler held in delegate.
     */
    public final void scheduleTask() {
        ((Scheduler) this.delegate).schedule(new ScheduledTask(this));
    }


    @Override
    public final Object callTask(TaskHandle task) {
        try {
            // Runs the Callable in target; any exception, checked or not, leaves unchanged through
            // sneakyThrow instead of being wrapped.
            return ((Callable) this.target).call();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final TaskHandle sendCachedReports(Object value) {
        // Kind 10 expects AppSettings and reaches the CrashReporter through the PendingAction in
        // delegate and that action's runner; any other kind treats delegate as the CrashReporter
        // itself and value as a Boolean.
        switch (this.kind) {
            case 10:
                TaskHandle resultTask;
                AppSettings appSettings = (AppSettings) value;
                // Null settings end in an already completed task with a null result, so work
                // chained on it still proceeds.
                if (appSettings == null) {
                    Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports",
                            null);
                    resultTask = TaskHandle.forResult(null);
                } else {
                    // Prepares the reporter, sends cached reports on the Executor held in target,
                    // then sets finishedTask's result.
                    CrashReporter.prepare(((CrashReporter) ((AppTaskRunner) ((PendingAction) this.delegate).runner).delegate));
                    ((CrashReporter) ((AppTaskRunner) ((PendingAction) this.delegate).runner).delegate).sender.sendReports(null, (Executor) this.target);
                    ((CrashReporter) ((AppTaskRunner) ((PendingAction) this.delegate).runner).delegate).finishedTask.trySetResult(null);
                    resultTask = TaskHandle.forResult(null);
                }
                return resultTask;
            default:
                // The default path only queues a PendingAction of kind 5 on the reporter's worker
                // and returns the task from submit.
                return ((CrashReporter) this.delegate).worker.submit(new PendingAction(this, (Boolean) value, 5));
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        String message = throwable.getMessage();
        // Only messages containing the exact, case-sensitive text Password open the dialog; other
        // errors and null messages are ignored here.
        if (message != null && message.contains("Password")) {
            PDFReader context = ((PDFReader) this.delegate).context;
            // The kind 10 adapter is handed to the proceed button's listener together with the
            // password field and the dialog.
            CallbackAdapter passwordCallback = new CallbackAdapter(this, 10);
            CancelAction cancelAction = new CancelAction(this);
            Dialog dialog = new Dialog(context);
            // Not cancelable, so back presses and outside touches leave the dialog open until a
            // button handles it.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.password_dialog);
            final EditText word = dialog.findViewById(R.id.password);
            final Button proceed = dialog.findViewById(R.id.proceed);
            final Button cancel = dialog.findViewById(R.id.cancel);
            proceed.setOnClickListener(new ItemClickListener(passwordCallback, word, dialog, 2));
            cancel.setOnClickListener(new CancelClickListener(cancelAction, 4));
            // Window size and background are set after setContentView, so the dialog spans the
            // screen width and only the layout's own background shows.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        }
    }

    @Override
    public final WindowInsetsWrapper applyWindowInsets(View view, WindowInsetsWrapper windowInsets) {
        // target must be the InsetsConfig and delegate the padding recorded before any insets, so
        // each pass adds insets to the original padding rather than to already padded values.
        final InsetsConfig insetsConfig = (InsetsConfig) this.target;
        InitialPadding initialPadding = (InitialPadding) this.delegate;
        int start = initialPadding.start;
        int end = initialPadding.end;
        int bottom = initialPadding.bottom;
        insetsConfig.getClass();
        // Two inset sets are read once: the first feeds the top, left and right values, the second
        // only the gesture bottom.
        InsetValues systemInsets = windowInsets.getInsets(7);
        InsetValues gestureInsets = windowInsets.getInsets(32);
        SheetBehavior bottomSheetBehavior = (SheetBehavior) insetsConfig.behavior;
        // The top inset is stored on every pass, whatever the padding flags say.
        bottomSheetBehavior.insetTop = systemInsets.top;
        final boolean isRtl = JxlConverter.isLayoutRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        boolean paddingBottomEnabled = bottomSheetBehavior.paddingBottomSystemWindowInsets;
        if (paddingBottomEnabled) {
            bottomSheetBehavior.insetBottom = windowInsets.bottomInset();
            // Bottom padding is the bottom inset plus the original bottom, e.g. an inset of 48 and
            // a bottom of 16 give 64.
            paddingBottom = bottomSheetBehavior.insetBottom + bottom;
        }
        if ((bottomSheetBehavior.paddingLeftSystemWindowInsets)) {
            // start and end are logical sides, so in RTL the left padding uses end: with start 16,
            // end 8 and a left inset of 24, LTR gives 40 and RTL gives 32.
            paddingLeft = (isRtl ? end : start) + systemInsets.left;
        }
        if (bottomSheetBehavior.paddingRightSystemWindowInsets) {
            paddingRight = (isRtl ? start : end) + systemInsets.right;
        }

        // The view's layout params must be MarginLayoutParams for this cast to hold.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean marginsChanged = false;
        // Margins are written only when they differ, and setLayoutParams runs only on a real
        // change, which avoids a new layout pass on each insets dispatch.
        if (bottomSheetBehavior.marginLeftSystemWindowInsets && (layoutParams.leftMargin != systemInsets.left)) {
            layoutParams.leftMargin = systemInsets.left;
            marginsChanged = true;
        }
        if (bottomSheetBehavior.marginRightSystemWindowInsets && (layoutParams.rightMargin != systemInsets.right)) {
            layoutParams.rightMargin = systemInsets.right;
            marginsChanged = true;
        }
        if (bottomSheetBehavior.marginTopSystemWindowInsets && (layoutParams.topMargin != systemInsets.top)) {
            layoutParams.topMargin = systemInsets.top;
            marginsChanged = true;
        }

        if (marginsChanged) {
            view.setLayoutParams(layoutParams);
        }
        // Padding is always reapplied; the top keeps the view's current value.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);

        final boolean useGestureInsets = insetsConfig.useGestureInsets;
        if ((useGestureInsets)) {
            bottomSheetBehavior.gestureInsetBottom = gestureInsets.bottom;
        }
        // Peek height depends on the bottom and gesture insets, so it is recomputed only when one
        // of those was just stored.
        if ((paddingBottomEnabled) || (useGestureInsets)) {
            bottomSheetBehavior.updatePeekHeight();
        }
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsets;
    }



    @Override
    public final void onComplete() {
        switch (this.kind) {
            case 24:
                // Every branch except kind 25 records that the user interacted.
                AppState.get().interacted = true;
                // Reaches the viewer activity through a chain of owners; each cast must match how
                // the delegate was built.
                ImageViewerActivity viewerActivity = (ImageViewerActivity) ((ActivityRef) ((TaskCallback) ((FragmentHost) ((ResultObserver) this.delegate).target).owner).owner).activity;
                DeferredCallback listener = new DeferredCallback(this, 29);
                viewerActivity.getClass();
                // viewerCounter cycles 0, 1, 2: only 0 shows an ad, so every third completion
                // shows one; the listener of kind 29 runs directly on the other two.
                if (AppState.get().viewerCounter == 0) {
                    viewerActivity.adManager.showAd(listener);
                } else {
                    listener.onReady();
                }
                AppState.get().viewerCounter++;
                if (AppState.get().viewerCounter > 2) {
                    AppState.get().viewerCounter = 0;
                }
                break;

            case 23:
                // Marks the change in analytics, then opens the converted result in the PDF
                // reader.
                Analytics.markChanged(((ConverterListener) ((DeferredCallback) ((CallbackAdapter) this.delegate).target).owner).activity.context, true);
                AppState.get().interacted = true;
                ConverterListener converterListener = (ConverterListener) ((DeferredCallback) ((CallbackAdapter) this.delegate).target).owner;
                ConverterActivity converterActivity = converterListener.activity;
                Uri uri = (Uri) this.target;
                String convertedPath = converterListener.activity.convertedPath;
                converterActivity.getClass();
                // The reader gets the URI, a from_uri flag and the converted path under
                // pref_string.
                Intent intent = new Intent(converterActivity.context, PDFReader.class);
                intent.putExtra("file_uri", uri);
                intent.putExtra("from_uri", true);
                intent.putExtra("pref_string", convertedPath);
                converterActivity.startActivity(intent);
                // The converter activity finishes before the ad check, so going back does not
                // return to it.
                converterActivity.finish();
                AppTaskRunner appTaskRunner = converterActivity.adManager;
                if (appTaskRunner != null) {
                    // With a null callback, maybeShowAd only advances its counter and may show an
                    // ad; nothing waits on it.
                    appTaskRunner.maybeShowAd(null);
                    break;
                }
                break;

            case 25:
                ((ProgressHelper) this.target).dismissDialog();
                ImageViewerActivity imageViewerActivity = (ImageViewerActivity) this.delegate;
                ImageViewerActivity context = imageViewerActivity.context;
                // details is read by position: 0 name, 1 size, 2 format, 3 last modified, 4 width,
                // 5 height, 6 aspect ratio.
                String[] details = imageViewerActivity.details;
                boolean dimensionsHidden = imageViewerActivity.dimensionsHidden;
                if (details != null) {
                    Dialog dialog = new Dialog(context);
                    dialog.setContentView(R.layout.image_details_dialog);
                    TextView nameView = dialog.findViewById(R.id.name);
                    LinearLayout aspectRatioRow = dialog.findViewById(R.id.aspect_ratio_layout);
                    LinearLayout widthRow = dialog.findViewById(R.id.width_layout);
                    LinearLayout heightRow = dialog.findViewById(R.id.height_layout);
                    // Indexes 0 and 1 sit outside the try, so details needs at least two entries.
                    nameView.setText(details[0]);
                    ((TextView) dialog.findViewById(R.id.size)).setText(details[1]);
                    if (dimensionsHidden) {
                        // Hidden dimensions remove the width, height and aspect ratio rows.
                        widthRow.setVisibility(View.GONE);
                        heightRow.setVisibility(View.GONE);
                        aspectRatioRow.setVisibility(View.GONE);
                    }
                    // Any failure from index 2 on, such as a short array, is only logged; fields
                    // already set stay and the dialog is still shown.
                    try {
                        ((TextView) dialog.findViewById(R.id.format)).setText(details[2]);
                        TextView lastModifiedView = dialog.findViewById(R.id.last_modified);
                        TextView lastModifiedTitle = dialog.findViewById(R.id.last_modified_title);
                        // An empty last-modified string hides both its value and title rather than
                        // leaving a blank row.
                        if (details[3].isEmpty()) {
                            lastModifiedView.setVisibility(View.GONE);
                            lastModifiedTitle.setVisibility(View.GONE);
                        } else {
                            lastModifiedView.setVisibility(View.VISIBLE);
                            lastModifiedTitle.setVisibility(View.VISIBLE);
                            lastModifiedView.setText(details[3]);
                        }
                        ((TextView) dialog.findViewById(R.id.width)).setText(details[4]);
                        ((TextView) dialog.findViewById(R.id.height)).setText(details[5]);
                        ((TextView) dialog.findViewById(R.id.aspect_ratio)).setText(details[6]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.show();
                    break;
                }
                break;

            default:
                AppState.get().interacted = true;
                // Any other kind expects an ActivityCallback in delegate whose chain leads to the
                // ConversionCallback; without an ad helper on its activity nothing further runs.
                ConversionCallback conversionCallback = (ConversionCallback) ((CallbackAdapter) ((ActivityCallback) this.delegate).target).target;
                if (conversionCallback.activity.adHelper != null) {
                    // A FragmentHost of kind 4 wrapping this runner is passed as the callback for
                    // after the ad.
                    conversionCallback.activity.adHelper.maybeShowAd(new FragmentHost(this, 4));
                }
        }
    }

    public final void saveInstallation(InstallationEntry entry) {
        File createTempFile = null;
        FileOutputStream fileOutputStream;
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("Fid", entry.fid);
            // Status is stored as the enum ordinal, so reordering RegistrationStatus changes how
            // saved files are read back.
            jSONObject.put("Status", entry.status.ordinal());
            jSONObject.put("AuthToken", entry.authToken);
            jSONObject.put("RefreshToken", entry.refreshToken);
            jSONObject.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs);
            jSONObject.put("ExpiresInSecs", entry.expiresInSecs);
            jSONObject.put("FisError", entry.fisError);
            AppInstance appInstance = ((AppInstance) this.delegate);
            // checkNotDeleted runs before any file access.
            appInstance.checkNotDeleted();
            File filesDir = appInstance.context.getFilesDir();
            // The JSON goes to a temp file in the same directory first; renaming it over the final
            // file means a reader sees the old or the new record, not a partial one.
            createTempFile = File.createTempFile("PersistedInstallation", "tmp", filesDir);
            fileOutputStream = new FileOutputStream(createTempFile);
            try {
                fileOutputStream.write(jSONObject.toString().getBytes("UTF-8"));
            } finally {
                // The stream is closed before the rename, even when the write throws.
                fileOutputStream.close();
            }
            // getInstallationFile builds the target path on first use.
            if (!createTempFile.renameTo(getInstallationFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            } else {
                return;
            }
        } catch (JSONException unused) {
            return;
        } catch (IOException unused2) {
            // A failed write or rename leaves no temp file behind.
            if (createTempFile != null) {
                createTempFile.delete();
            }
            return;
        }
    }


    public final void createMarkerFile() {
        try {
            MarkerStore markerStore = ((MarkerStore) this.delegate);
            String name = (String) this.target;
            markerStore.getClass();
            // createNewFile returns false if the marker already exists; that result is ignored, so
            // repeat calls do no harm.
            new File((File) markerStore.directory, name).createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + (String) this.target, e);
        }
    }



    public final void onAnalyticsEvent(int id, Bundle extras) {
        // The message is formatted on every call, even when verbose logging is off.
        String message = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s",
                Integer.valueOf(id), extras);
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        String name = extras.getString("name");
        // Events without a name are dropped.
        if (name != null) {
            Bundle params = extras.getBundle("params");
            if (params == null) {
                // Missing params become an empty bundle, which then routes to delegate.
                params = new Bundle();
            }
            EventReceiver receiver;
            // Params whose _o entry equals clx go to the receiver in target; all others, including
            // those with no _o, go to delegate.
            if ("clx".equals(params.getString("_o"))) {
                receiver = (EventReceiver) this.target;
            } else {
                receiver = (EventReceiver) this.delegate;
            }
            // An unset receiver drops the event silently.
            if (receiver != null) {
                receiver.onEvent(params, name);
            }
        }
    }


    /**
     * AdMob is tried first, then Unity, then StartApp. Each loaded flag is cleared before showing,
     * so the same ad is not shown twice. With nothing loaded the callback runs at once, so the
     * user's action goes on; with a null activity it is never run.
     */
    public final void showAd(ReadyCallback callback) {
        Activity activity = (Activity) this.target;
        if (activity != null) {
            // The loaded flags are static, shared by all runners, so one showAd call uses up the
            // ad for every caller.
            if (AdMobInterstitial.loaded) {
                AdMobInterstitial.loaded = false;
                Interstitial interstitial = AdMobInterstitial.ad;
                if (interstitial != null) {
                    interstitial.setCallback(new com.google.ads.mediation.InterstitialShowCallback(activity, callback));
                    AdMobInterstitial.ad.show(activity);
                } else if (callback != null) {
                    callback.onReady();
                }
            } else if (UnityInterstitial.loaded) {
                UnityInterstitial.loaded = false;
                // The Unity ad is shown by placement id Interstitial_Android; UnityShowListener
                // gets the activity and callback.
                UnityAds.show(activity, "Interstitial_Android", new UnityAdsShowOptions(),
                        new UnityShowListener(activity, callback));
            } else if (Analytics.startAppLoaded) {
                StartAppAd startAppAd = Analytics.startAppAd;
                if (startAppAd != null) {
                    Analytics.startAppLoaded = false;
                    // A kind 21 runner with the callback as target receives the display events;
                    // adHidden and adNotDisplayed then run that callback.
                    startAppAd.showAd(new AppTaskRunner(callback, activity, 21));
                } else if (callback != null) {
                    callback.onReady();
                }
            } else if (callback != null) {
                callback.onReady();
            }
        }
    }


    @Override
    public final void onUploadResponse(String url, int code, Throwable error, byte[] body, Map headers) {
        final MeasurementService service = (MeasurementService) this.delegate;
        // Must run on the scheduler's worker thread; the check comes before any state is touched.
        service.scheduler().checkOnWorkerThread();
        service.ensureInitialized();
        try {
            if ((body) == null) {
                // A null body becomes empty so the success log can read its length as 0.
                body = new byte[0];
            }
            final ArrayList rowIds = service.pendingRowIds;
            Preconditions.checkNotNull(rowIds);
            // The pending row ids are taken and cleared at once; a response with no pending batch
            // fails the null check, yet the finally block still resets the upload state.
            service.pendingRowIds = null;
            // Success needs code 200 or 204 and no error; for example 200 with an error, or 201,
            // counts as a failure.
            if ((code == 200 || code == 204) && error == null) {
                try {
                    gn1 lastUploadSuccess = service.uploadState.lastUploadSuccess;
                    service.clock().getClass();
                    // Success stamps the current wall time and resets the failure time to 0.
                    lastUploadSuccess.c(System.currentTimeMillis());
                    service.uploadState.lastUploadFailure.c(0L);
                    service.scheduleNextUpload();
                    service.logger().verbose.log("Successful upload. Got network response. code, size", code, body.length);
                    QueueStore store = service.store;
                    MeasurementService.requireInitialized(store);
                    // All deletes share one transaction, so the batch leaves the queue as a whole.
                    store.beginTransaction();
                    try {
                        for (Long rowId : (ArrayList<Long>) rowIds) {
                            try {
                                QueueStore queueStore = service.store;
                                MeasurementService.requireInitialized(queueStore);
                                long longValue = rowId;
                                queueStore.checkOnWorkerThread();
                                queueStore.checkInitialized();
                                SQLiteDatabase database = queueStore.getDatabase();
                                String[] args = {String.valueOf(longValue)};
                                try {
                                    // Each uploaded row id must delete exactly one row; 0 rows is
                                    // treated as a database error.
                                    if (database.delete("queue", "rowid=?", args) != 1) {
                                        throw new SQLiteException("Deleted fewer rows from queue than expected");
                                    }
                                } catch (SQLiteException e) {
                                    Logger logger = ((MeasurementRuntime) queueStore.runtime).logger;
                                    MeasurementRuntime.requireInitialized(logger);
                                    logger.error.logWith(e, "Failed to delete a bundle in a queue table");
                                    throw e;
                                }
                            } catch (SQLiteException e2) {
                                final ArrayList retryRowIds = service.retryRowIds;
                                // A failed delete is excused only for row ids in retryRowIds; any
                                // other failure leaves the loop and the transaction is never
                                // marked successful.
                                if (retryRowIds == null || !retryRowIds.contains(rowId)) {
                                    throw e2;
                                }
                            }
                        }

                        final QueueStore successStore = service.store;
                        MeasurementService.requireInitialized(successStore);
                        successStore.setTransactionSuccessful();
                    } finally {
                        QueueStore endStore = service.store;
                        MeasurementService.requireInitialized(endStore);
                        // endTransaction always runs, so an unmarked transaction is rolled back.
                        endStore.endTransaction();
                    }

                    // Retry ids are cleared only after a committed delete pass.
                    service.retryRowIds = null;
                    NetworkChecker network = service.network;
                    MeasurementService.requireInitialized(network);
                    // With a network and more queued data the next upload starts at once;
                    // otherwise the deadline is reset to -1 and a later upload is scheduled.
                    if (network.isNetworkConnected() && service.hasPendingUploads()) {
                        service.startUpload();
                    } else {
                        service.uploadDeadline = -1L;
                        service.scheduleNextUpload();
                    }
                    service.uploadDisabledSince = 0L;
                    return;
                } catch (SQLiteException e3) {
                    // A database failure stops uploads by recording elapsedRealtime, a clock that
                    // counts through sleep and ignores wall-clock changes.
                    service.logger().error.logWith(e3, "Database error while trying to delete uploaded bundles");
                    service.clock().getClass();
                    service.uploadDisabledSince = SystemClock.elapsedRealtime();
                    service.logger().verbose.logWith(service.uploadDisabledSince, "Disable upload, time");
                    return;
                }
            }
            service.logger().verbose.log("Network upload failed. Will retry later. code, error", code, error);
            gn1 lastUploadFailure = service.uploadState.lastUploadFailure;
            service.clock().getClass();
            lastUploadFailure.c(System.currentTimeMillis());
            // 503 and 429 also stamp a service-unavailable time on top of the general failure
            // time.
            if (code == 503 || code == 429) {
                gn1 lastServiceUnavailable = service.uploadState.lastServiceUnavailable;
                service.clock().getClass();
                lastServiceUnavailable.c(System.currentTimeMillis());
            }
            QueueStore failedStore = service.store;
            MeasurementService.requireInitialized(failedStore);
            // Failed rows are marked as retried rather than deleted, so they stay queued for the
            // next attempt.
            failedStore.markRetried(rowIds);
            service.scheduleNextUpload();
        } finally {
            // The finally runs on every path, thrown exceptions included, so the uploading flag is
            // cleared and the finish hook is called.
            service.uploading = false;
            service.onUploadFinished();
        }
    }

    public final void loadBannerAd(RelativeLayout relativeLayout) {
        // A null container or activity means no banner work at all.
        if (relativeLayout != null) {
            Activity activity = (Activity) this.target;
            if (activity != null) {
                final BaseBannerView bannerView = new BannerView(activity);
                bannerView.setAdUnitId("YOUR_AD_UNIT_ID");
                // Old views are removed so repeated calls keep a single banner.
                relativeLayout.removeAllViews();
                relativeLayout.addView(bannerView);
                BannerSize bannerSize;
                // API 30 and up reads the window bounds; older versions use display metrics.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Rect rect = activity.getWindowManager().getCurrentWindowMetrics().getBounds();
                    float width = (float) relativeLayout.getWidth();
                    bannerSize = BannerSize.adaptive(activity,
                            (int) ((width == 0.0f ? rect.width() : width) / activity.getResources().getDisplayMetrics().density));
                } else {
                    Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    defaultDisplay.getMetrics(displayMetrics);
                    float density = displayMetrics.density;
                    float widthPixels = (float) relativeLayout.getWidth();
                    bannerSize = BannerSize.adaptive(activity,
                            (int) ((widthPixels == 0.0f ? displayMetrics.widthPixels : widthPixels) / density));
                }
                bannerView.setAdSize(bannerSize);
                // The size is set even when ads are removed; then no request is made and the
                // container is hidden.
                if (!PrefsUtils.adsRemoved(activity)) {
                    AdRequest.Builder builder = new AdRequest.Builder();
                    AdRequest build = new AdRequest(builder);
                    bannerView.setAdListener(new com.google.ads.mediation.BannerListener(activity, relativeLayout));
                    bannerView.loadAd(build);
                } else {
                    relativeLayout.setVisibility(View.GONE);
                }
            }
        }
    }


    @Override
    public final void onReady() {
        // target must be the ConvertedItem and delegate a FragmentHost whose owner is a
        // ConvertedListFragment.
        ConvertedItem convertedItem = (ConvertedItem) this.target;
        // Converted items open in the PDF reader with their path parsed as a URI and the item's
        // option.
        if (convertedItem.converted) {
            ((ConvertedListFragment) ((FragmentHost) this.delegate).owner).openPdfReader(Uri.parse(convertedItem.path), ((ConvertedItem) this.target).option);
        } else {
            ImageItem imageItem = new ImageItem(convertedItem.path);
            ArrayList items = new ArrayList<>();
            items.add(imageItem);
            // The viewer reads its item list and starting index from the shared AppState, not from
            // the intent, so both are set before the activity starts.
            AppState.get().viewerItems = items;
            AppState.get().viewerIndex = 0;
            Intent intent = new Intent(((ConvertedListFragment) ((FragmentHost) this.delegate).owner).getContext(), ImageViewerActivity.class);
            intent.putExtra("from_converted", true);
            // Only the app's own format (".jxl"; it read ".avif", left from the AVIF app) sets
            // other_format to false; the comparison ignores case.
            if (((ConvertedItem) this.target).extension.equalsIgnoreCase(".jxl")) {
                intent.putExtra("other_format", false);
            } else {
                intent.putExtra("other_format", true);
            }
            ((ConvertedListFragment) ((FragmentHost) this.delegate).owner).startActivity(intent);
        }
    }

    // Shows an ad on every second call; the other calls run the callback directly.
    public final void countAdOpportunityWithCallback(FragmentHost fragmentHost) {
        // secondaryCount alternates 0 and 1: at 0 the ad shows and fragmentHost is handed to
        // showAd; at 1 fragmentHost runs at once and the count wraps to 0.
        if (AdCounter.get().secondaryCount == 0) {
            showAd(fragmentHost);
            AdCounter.get().secondaryCount++;
            // Showing an ad here sets generalCount to 1, so countAdOpportunity waits: from 1 its
            // next four calls count up to 5 and wrap to 0, and only the fifth call shows.
            AdCounter.get().generalCount = 1;
        } else {
            if ((fragmentHost) != null) {
                fragmentHost.onReady();
            }
            AdCounter.get().secondaryCount++;
            if (AdCounter.get().secondaryCount > 1) {
                AdCounter.get().secondaryCount = 0;
            }
        }
    }


    // Shows an ad on every second call; the other calls run the callback directly.
    public final void maybeShowAd(FragmentHost fragmentHost) {
        // primaryCount is separate from secondaryCount, so the two alternations run independently.
        if (AdCounter.get().primaryCount == 0) {
            showAd(fragmentHost);
            AdCounter.get().primaryCount++;
            // As in countAdOpportunityWithCallback, an ad here delays countAdOpportunity's next
            // ad.
            AdCounter.get().generalCount = 1;
        } else {
            if ((fragmentHost != null)) {
                fragmentHost.onReady();
            }
            AdCounter.get().primaryCount++;
            if (AdCounter.get().primaryCount > 1) {
                AdCounter.get().primaryCount = 0;
            }
        }
    }



    // Shows an ad on every fifth call.
    public final void countAdOpportunity() {
        // generalCount runs 0 to 4: 0 shows an ad with no callback and moves to 1; 1 to 4 only
        // count, and 4 becomes 5 and wraps to 0.
        if (AdCounter.get().generalCount == 0) {
            showAd((ReadyCallback) null);
            AdCounter.get().generalCount++;
        } else {
            AdCounter.get().generalCount++;
            if (AdCounter.get().generalCount > 4) {
                AdCounter.get().generalCount = 0;
            }
        }
    }

    public final void releaseProcessLock() {
        // Only for runners from acquireProcessLock: the lock in delegate is released before the
        // channel in target is closed; failures are logged and ignored, as on acquiring.
        try {
            ((FileLock) this.delegate).release();
            ((FileChannel) this.target).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    public final File getInstallationFile() {
        // The unsynchronized check avoids locking once the path is cached; the check inside the
        // lock stops two threads from each building it.
        if (((File) this.target) == null) {
            synchronized (this) {
                if (((File) this.target) == null) {
                    AppInstance appInstance = (AppInstance) this.delegate;
                    appInstance.checkNotDeleted();
                    this.target = new File(appInstance.context.getFilesDir(),
                            "PersistedInstallation." + ((AppInstance) this.delegate).persistenceKey() + ".json");
                }
            }
        }
        return (File) this.target;
    }

    public final InstallationEntry readInstallation() {
        JSONObject json;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Reads in 16384-byte chunks until read returns -1, then parses all bytes as one JSON
        // object.
        byte[] buffer = new byte[16384];
        try {
            try (FileInputStream in = new FileInputStream(getInstallationFile())) {
                while (true) {
                    int read = in.read(buffer, 0, 16384);
                    if (read < 0) {
                        json = new JSONObject(bytes.toString());
                        break;
                    }
                    bytes.write(buffer, 0, read);
                }
            }
        } catch (IOException | JSONException e) {
            // A missing file or bad JSON yields an empty object, so every field falls back to its
            // default: null strings, status 0 and times 0.
            json = new JSONObject();
        }
        String fid = json.optString("Fid", null);
        int status = json.optInt("Status", 0);
        String authToken = json.optString("AuthToken", null);
        String refreshToken = json.optString("RefreshToken", null);
        long tokenCreationEpochInSecs = json.optLong("TokenCreationEpochInSecs", 0L);
        long expiresInSecs = json.optLong("ExpiresInSecs", 0L);
        String fisError = json.optString("FisError", null);
        int defaultCode = InstallationEntry.defaultCode;
        InstallationEntry.Builder builder = new InstallationEntry.Builder();

        builder.tokenCreationEpochInSecs = 0L;
        builder.setRegistrationStatus(RegistrationStatus.ATTEMPT_MIGRATION);
        builder.expiresInSecs = 0L;
        builder.firebaseInstallationId = fid;
        // values()[status] maps back the ordinal saveInstallation wrote and needs it to be within
        // the enum's range.
        builder.setRegistrationStatus(RegistrationStatus.values()[status]);
        builder.authToken = authToken;
        builder.refreshToken = refreshToken;
        builder.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        builder.expiresInSecs = expiresInSecs;
        builder.fisError = fisError;
        return builder.build();

    }

    public AppTaskRunner(int kind) throws IllegalAccessException, InstantiationException, NoSuchMethodException,
            InvocationTargetException, NoSuchAlgorithmException {
        this.kind = kind;
        // Kinds 14 and 15 leave both slots null.
        switch (this.kind) {
            case 14:
                break;

            case 15:
                break;

            case 18:
                // Kind 18 keeps a Registry of kind 27 in target and a DeferredCallback of kind 23
                // over it in delegate.
                Registry registry = new Registry(27);
                this.target = registry;
                this.delegate = new DeferredCallback(registry, 23);
                break;

            case 20:
                this.target = null;
                // Kind 20 fills 20 bytes from the first 20 of a 192-bit AES key's 24 encoded
                // bytes.
                byte[] bArr = new byte[20];
                this.delegate = bArr;
                try {
                    KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
                    keyGenerator.init(192, new SecureRandom());
                    System.arraycopy(keyGenerator.generateKey().getEncoded(), 0,
                            bArr, 0, 20);
                } catch (NoSuchAlgorithmException e) {
                    // If AES is unavailable, the 20 bytes come from SecureRandom.getSeed instead.
                    this.delegate = SecureRandom.getSeed(20);
                }

                // For kind 20, target ends as an empty list.
                this.target = new ArrayList<>();
                break;

            default:
                // Every other kind gets two counters starting at 0.
                this.target = new AtomicInteger();
                this.delegate = new AtomicInteger();
                break;
        }
    }

    public AppTaskRunner(Coordinate first, Coordinate second) {
        this.kind = 3;
        // getClass() on each argument only forces a NullPointerException on null before they are
        // stored.
        first.getClass();
        second.getClass();
        if (!(0.0f <= 0.0f)) {
            throw new IllegalArgumentException();
        }
        this.target = first;
        this.delegate = second;
    }
    /**
     * Argument order differs between constructors: this one takes target first, the next two
     * delegate first; acquireProcessLock and showAd rely on this order.
     */
    public AppTaskRunner(Object target, Object delegate, int kind) {
        this.kind = kind;
        this.target = target;
        this.delegate = delegate;
    }
    /**
     * Leaves target null.
     */
    public AppTaskRunner(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }
    public AppTaskRunner(Object delegate, int kind, Object target) {
        this.kind = kind;
        this.delegate = delegate;
        this.target = target;
    }

    public AppTaskRunner(Activity hostActivity) {
        this.kind = 22;
        this.target = hostActivity;

        ConsentParams requestConfiguration = new ConsentParams();
        // The consent request is built from parameters with enabled set to false.
        requestConfiguration.enabled = false;
        ConsentParams params = new ConsentParams(requestConfiguration);

        ConsentInfo consentClient = (ConsentInfo) ActivityMainBinding.from(hostActivity).consentProvider.get();
        this.delegate = consentClient;
        ConsentFormLoader update = new ConsentFormLoader(this, hostActivity);
        TaskCallback failureCallback = new TaskCallback(this, 28);
        // ready is set under the client's lock before the request is queued.
        synchronized (consentClient.lock) {
            consentClient.ready = true;
        }
        RequestExecutor requestExecutor = consentClient.loader;
        requestExecutor.getClass();
        RequestTask requestTask = new RequestTask(requestExecutor, hostActivity, params, update, failureCallback, 3);
        // The request runs on the loader's executor with a ConsentFormLoader and a TaskCallback of
        // kind 28 as its callbacks, so the constructor returns without waiting.
        requestExecutor.executor.execute(requestTask);
        Activity activity = (Activity) this.target;
        if (activity != null) {
            int mode = PurchaseRevenue.mode;
            MutableLiveData<Boolean> purchased = new MutableLiveData<>();
            // purchased starts false; only the StateObserver added below is given it.
            purchased.setValue(Boolean.FALSE);
            // Billing is set up for one product id, with no consumables or subscriptions.
            List productIds = Collections.singletonList("zalbezo.jpegxlimageviewer.remove_ads");
            ArrayList consumableIds = new ArrayList<>();
            ArrayList subscriptionIds = new ArrayList<>();
            BillingConnectorFacade billingConnector = new BillingConnectorFacade(activity, productIds, consumableIds, subscriptionIds);
            billingConnector.addStateListener(new StateObserver(purchased, 1));
            billingConnector.addPurchaseListener(new RemoveAdsListener(activity, 1));
            // Ad SDK setup runs on a new thread so the constructor does not wait for it.
            new Thread(new AdsInitializer(activity, 1)).start();
            StartAppSDK.init((Activity) this.target, "YOUR_STARTAPP_APP_ID", false);
            Context context = (Activity) this.target;
            Boolean testMode = UnityInterstitial.testMode;
            // Unity is initialized with the application context rather than the activity.
            UnityAds.initialize(context.getApplicationContext(), "YOUR_UNITY_GAME_ID",
                    UnityInterstitial.testMode.booleanValue(), new UnityInitListener());
        }
        // An interstitial is loaded only when none is held; the ad is static, so one loaded
        // earlier is kept.
        if (AdMobInterstitial.ad == null) {
            AdMobInterstitial.load(hostActivity);
        }
    }

    public AppTaskRunner(Context context) {
        this.kind = 8;
        this.target = context;
        this.delegate = null;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the Throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
