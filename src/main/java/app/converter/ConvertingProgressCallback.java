/*
 * Shows conversion progress: each non-null intent's converting_message text is written into
 * MainActivity's progress dialog, cacheHelper. The dialog is created when missing and shown again
 * when it is not on screen.
 */
package app.converter;

import android.app.Dialog;
import android.content.Intent;

import androidx.appcompat.widget.ActivityHelper;

import app.converter2.IntentListener;

import zalbezo.jpeg.xl.image.viewer.converter.MainActivity;

public final class ConvertingProgressCallback implements IntentListener {
    public final MainActivity activity;

    public ConvertingProgressCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String stringExtra = intent.getStringExtra("converting_message");
        MainActivity mainActivity = this.activity;
        ActivityHelper progressDialog = mainActivity.cacheHelper;
        // When the underlying Dialog is null, showing stays false and show is called.
        boolean showing = false;
        if (progressDialog != null) {
            progressDialog.setMessage(stringExtra);
            Dialog dialog = (Dialog) mainActivity.cacheHelper.b;
            if (dialog != null) {
                showing = dialog.isShowing();
            }
            if (!showing) {
                mainActivity.cacheHelper.show();
            }
        } else {
            mainActivity.cacheHelper = new ActivityHelper(mainActivity.activity, 0);
            mainActivity.cacheHelper.setMessage(stringExtra);
            mainActivity.cacheHelper.show();
        }
    }
}
