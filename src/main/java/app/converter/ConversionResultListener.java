/*
 * Receives two events for ConverterActivity. The first is a chosen output format, which it turns
 * into a file extension and passes to startConversion. The second is the intent that reports a
 * finished conversion.
 */
package app.converter;

import android.app.Dialog;
import android.content.Intent;

import androidx.appcompat.widget.ActivityHelper;

import app.analytics.Analytics;
import app.convert.ui.SelectionCallback;
import app.converter2.IntentListener;
import app.crash.report.UiHelper;
import app.notify.CompletionNotifier;
import state.AppState;
import app.util.FileUtils;

import zalbezo.jpeg.xl.image.viewer.converter.ConverterActivity;

public final class ConversionResultListener implements SelectionCallback, IntentListener {
    public final ConverterActivity activity;

    public ConversionResultListener(ConverterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void select(int selection) {
        String extension = FileUtils.extensionFor(selection);
        ConverterActivity.startConversion(activity, extension);
    }

    @Override
    public final void onIntent(Intent intent) {
        // A null intent carries no result message, so nothing is dismissed, marked or refreshed.
        if (intent == null) return;
        final ConverterActivity convertActivity = this.activity;
        // The progress dialog that startConversion shows and the "converting" receiver updates.
        ActivityHelper dialogHolder = convertActivity.progressDialog;
        if (dialogHolder != null) {
            ((Dialog) dialogHolder.b).dismiss();
        }
        // Marks the change and sets the shared pendingRefresh flag before showing the message from
        // the converted_message extra. The completion notifier, if one is set, is told last.
        Analytics.markChanged(convertActivity.context, true);
        AppState.getInstance().pendingRefresh = true;
        UiHelper.showMessage(convertActivity.context, intent.getStringExtra("converted_message"), true);
        CompletionNotifier notifier = convertActivity.completionNotifier;
        if (notifier != null) {
            notifier.onConversionDone(null);
        }
    }
}
