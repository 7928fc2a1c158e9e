package app.converter;

import android.app.Dialog;
import android.content.Intent;

import androidx.appcompat.widget.d4_2;
import androidx.viewpager2.widget.ViewPager2;

import analytics.Analytics;
import handlers.TaskHandler;
import notices.Notice;
import state.AppState;
import app.converter2.IntentListener;
import tasks.PickerListener;

import zalbezo.jpeg.xl.image.viewer.converter.MainActivity;
import zalbezo.jpeg.xl.image.viewer.converter.R;

public final class ImagePickerCallback implements IntentListener, PickerListener {
    public final MainActivity activity;

    public ImagePickerCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        MainActivity mainActivity = this.activity;
        d4_2 progressDialog = mainActivity.cacheHelper;
        // The dialog helper exists only if a conversion was started from this activity.
        if (progressDialog != null) {
            ((Dialog) progressDialog.b).dismiss();
        }
        Analytics.markChanged(mainActivity.activityContext, true);
        Notice.make((ViewPager2) mainActivity.binding.pager, intent.getStringExtra("converted_message")).show();
        AppState.get().listChanged = true;
        mainActivity.resetNotificationState();
        TaskHandler taskHandler = mainActivity.adHelper;
        if (taskHandler != null) {
            taskHandler.refresh(null);
        }
    }

    @Override
    public void onSourceChosen(boolean z) {
        if (z) {
            MainActivity mainActivity = this.activity;
            String string = mainActivity.getString(R.string.select_file_source);
            Object[] objArr = new Object[1];
            objArr[0] = mainActivity.getString(R.string.avif);
            // The format string takes one argument, the format name.
            String str = String.format(string, objArr);
            mainActivity.selectionTracker.open(str, new ActivityCallback(this, 2));
        }
    }
}
