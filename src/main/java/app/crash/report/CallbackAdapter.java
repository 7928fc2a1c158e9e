/*
 * Adapts one target object to many callback interfaces at once. Each callback method casts the
 * shared target to the type it expects and forwards to it. An instance therefore works only for
 * the callbacks that match the object it was built with, and a mismatch fails with
 * ClassCastException when that callback is called. Only runAction reads the type number. The
 * second constructor builds its own target, a padded block cipher set to encrypt and initialised
 * with the given key and IV.
 */
package app.crash.report;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.widget.ActivityHelper;

import app.convert.ui.ConvertCallback;
import app.converter.ActivityCallback;
import app.converter.ConversionCallback;
import app.converter.ConverterListener;
import app.converter.ImageDeleteClickListener;
import app.converter2.BackgroundExecutor;
import app.converter2.ConversionState;
import app.converter2.DoneListener;
import app.converter2.FinishListener;
import app.converter2.IntentListener;
import app.converter2.MultiTask;
import app.converter2.ResultListener;
import app.task.DispatchRunnable;
import app.ui.gallery.ConvertedItemClickListener;

import app.core2.AppTaskRunner;

import adcache.AdCache;

import adload.AdLoadListener;
import adload.AdSlot;

import adunit.LoadedAd;

import app.analytics.Analytics;

import tasks.TaskHandle;
import async.TaskContinuation;

import app.crypto.PaddingCipher;

import callbacks.StatusCallback;

import actions.DialogAction;

import zalbezo.jpeg.xl.image.viewer.converter.ConverterActivity;
import zalbezo.jpeg.xl.image.viewer.converter.R;

import encoding.ObjectEncoder;

import engines.BlockEngine;

import app.ui2.ConvertedListFragment;
import app.ui2.ImageListFragment;

import async.MainThreadRunnable;

import android.app.Activity;
import android.view.View;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;

import json.JsonEncoderConfig;
import json.JsonObjectWriter;

import model.ImageItem;

import modes.ChainedBlockMode;

import params.KeyParam;
import params.KeyParamWithIv;

import callback.DeferredCallback;

import viewmodel.AppContext;

import rewarded.RewardedAdHandler;

import state.AppState;

import status.StatusResult;


public class CallbackAdapter implements TaskContinuation, AdLoadListener, StatusCallback, ObjectEncoder, ResultListener, IntentListener, FinishListener, ConvertCallback, DoneListener, app.converter.RefreshCallback {
    /**
     * Selects the runAction branch: 12 for the image list, any other value for the converted list;
     * the cipher constructor sets 2.
     */
    public final int type;
    /**
     * Untyped; each callback casts it to its own expected type at call time.
     */
    public final Object target;

    public CallbackAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Forwards the reward to the listener held by the rewarded ad handler target.
     */
    @Override
    public final void onRewardEarned() {
        ((RewardedAdHandler) target).rewardListener.onUserEarnedReward();
    }

    /**
     * Encodes value as JSON into writer, using the encoder maps, fallback encoder and
     * null-skipping flag from the JsonEncoderConfig target.
     */
    public final void writeObject(Object value, Writer writer) throws IOException {
        JsonObjectWriter base = new JsonObjectWriter(writer, ((JsonEncoderConfig) target).encoders, ((JsonEncoderConfig) target).valueEncoders, ((JsonEncoderConfig) target).fallbackEncoder, ((JsonEncoderConfig) target).ignoreNulls);
        base.add(value);
        // finish runs before the flush, so whatever it emits is also pushed out of the underlying
        // writer.
        base.finish();
        base.jsonWriter.flush();
    }

    public final void runAction() {
        switch (this.type) {
            case 12:
                ImageListFragment imageListFragment = (ImageListFragment) target;
                AppContext appContext = imageListFragment.viewModel;
                // With no view model yet, nothing is started; the default branch behaves the same
                // way.
                if (appContext != null) {
                    Activity host = imageListFragment.getActivity();
                    MultiTask task = new MultiTask(appContext, host, 4);
                    BackgroundExecutor.runAsync(task, null);
                }
                break;
            default:
                ConvertedListFragment convertedListFragment = (ConvertedListFragment) target;
                AppContext viewModel = convertedListFragment.viewModel;
                if (viewModel != null) {
                    viewModel.reload(convertedListFragment.getActivity());
                    break;
                }
                break;
        }
    }

    @Override
    public final TaskHandle continueWith(Object task) {
        // Ignores the finished task and returns an already completed handle holding TRUE.
        return TaskHandle.forResult(Boolean.TRUE);
    }

    /**
     * Status results are dropped; nothing happens here.
     */
    @Override
    public final void handleStatus(StatusResult statusResult) {
    }

    @Override
    public final void onIntent(Intent intent) {
        // A null intent leaves the dialog untouched.
        if (intent == null) {
            return;
        }
        String message = intent.getStringExtra("converting_message");
        ConverterActivity converterActivity = (ConverterActivity) target;
        // Reuses the existing progress dialog helper and updates its text; a helper is created
        // lazily on first use.
        ActivityHelper progressDialog = converterActivity.progressDialog;
        if (progressDialog != null) {
            progressDialog.setMessage(message);
            Dialog dialog = (Dialog) converterActivity.progressDialog.b;
            // A helper whose dialog has not been built yet counts as not showing, so show() runs
            // in both cases.
            if (dialog != null ? !dialog.isShowing() : true) {
                converterActivity.progressDialog.show();
            }
        } else {
            converterActivity.progressDialog = new ActivityHelper(converterActivity.activity, 0);
            converterActivity.progressDialog.setMessage(message);
            converterActivity.progressDialog.show();
        }
    }

    @Override
    public final void onFinished() {
        ImageDeleteClickListener listener = (ImageDeleteClickListener) target;
        // The change is recorded and the shared pendingRefresh flag is set before the activity
        // finishes, so both are in place by the time it closes.
        Analytics.markChanged(listener.activity.activity, true);
        AppState.getInstance().pendingRefresh = true;
        listener.activity.finish();
    }

    @Override
    public final void onDone(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden icon takes no layout space.
        if (visible) {
            ((ConvertedItemClickListener) target).holder.checkedIcon.setVisibility(View.VISIBLE);
        } else {
            ((ConvertedItemClickListener) target).holder.checkedIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAdLoaded() {
        // The target carries the loaded ad, its slot and the cache as first, second and third; the
        // ad is put in the cache under the slot's id.
        MainThreadRunnable task = (MainThreadRunnable) target;
        ((AdCache) task.third).loadedAds.put(((AdSlot) task.second).id, (LoadedAd) task.first);
    }

    @Override
    public final void onResult(boolean success, Uri uri) {
        if (success) {
            // On success the URI goes to a DispatchRunnable (tag 27), run through
            // BackgroundExecutor together with an AppTaskRunner (tag 23) for the same URI.
            BackgroundExecutor.runAsync(new DispatchRunnable(this, uri, 27), new AppTaskRunner(this, 23, uri));
        } else {
            // On failure the owner's activity shows the file error message with an okay label,
            // with a DialogAction tagged 3 as its callback.
            DeferredCallback request = (DeferredCallback) target;
            Object listener = request.owner;
            String message = ((ConverterListener) listener).activity.getString(R.string.file_error);
            String okayText = ((ConverterListener) request.owner).activity.getString(R.string.okay);
            DialogAction callback = new DialogAction(this, 3);
            UiHelper.showDialog(((ConverterListener) listener).activity.activity, message, okayText, "", callback, null, false);
        }
    }

    @Override
    public final void convert(String conversionType, int quality, String textQuality) {
        ConversionState conversionState = new ConversionState(((ConversionCallback) target).activity);
        // Only the first cached item decides ready; an empty item list makes get(0) throw.
        conversionState.ready = ((ImageItem) AppContext.thumbnailCache.getItems().get(0)).isFile;
        // Copied so the conversion iterates its own list, unaffected by later changes to the
        // cache's list.
        ArrayList<ImageItem> items = new ArrayList<>(AppContext.thumbnailCache.getItems());
        // Note the reordered arguments: textQuality, then quality, then conversionType.
        conversionState.startConversion(items, textQuality, quality, conversionType, new ActivityCallback(this, 0));
    }

    public CallbackAdapter(byte[] key, byte[] iv) {
        this.type = 2;
        BlockEngine engine = new BlockEngine();
        ChainedBlockMode mode = new ChainedBlockMode(engine);
        this.target = new PaddingCipher(mode);
        KeyParam params = new KeyParam(key);
        // Key and IV are paired into one parameter; encrypt mode is set and the cipher is reset
        // before init receives them.
        KeyParamWithIv parameters = new KeyParamWithIv(params, iv);
        ((PaddingCipher) this.target).encrypting = true;
        ((PaddingCipher) this.target).reset();
        ((PaddingCipher) this.target).cipher.init(parameters);
    }
}
