/*
 * Serves MainActivity in three roles. onIntent handles the end of a conversion: it dismisses the
 * progress dialog, marks the change, shows converted_message as a notice on the view pager, sets
 * AppState.pendingRefresh, resets the notification state and may show an ad. onSourceChosen opens
 * the picker with an ActivityCallback whose target is this object, the type that onImagesPicked
 * casts to. onConfigureTab names the two gallery tabs.
 */
package app.converter;

import android.app.Dialog;
import android.content.Intent;

import androidx.appcompat.widget.ActivityHelper;
import androidx.viewpager2.widget.ViewPager2;

import app.analytics.Analytics;
import app.core2.AppTaskRunner;
import notices.Notice;
import state.AppState;
import app.converter2.IntentListener;
import tasks.PickerListener;

import zalbezo.jpeg.xl.image.viewer.converter.MainActivity;
import zalbezo.jpeg.xl.image.viewer.converter.R;

public final class ImagePickerCallback implements IntentListener, PickerListener, com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {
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
        ActivityHelper progressDialog = mainActivity.cacheHelper;
        // The dialog is dismissed only if it was ever created; its Dialog b is cast directly.
        if (progressDialog != null) {
            ((Dialog) progressDialog.b).dismiss();
        }
        Analytics.markChanged(mainActivity.activityContext, true);
        Notice.make(mainActivity.binding.viewPager, intent.getStringExtra("converted_message")).show();
        AppState.get().pendingRefresh = true;
        mainActivity.resetNotificationState();
        AppTaskRunner taskHandler = mainActivity.adHelper;
        if (taskHandler != null) {
            taskHandler.maybeShowAd(null);
        }
    }

    @Override
    public void onSourceChosen(boolean canOpen) {
        // When canOpen is false nothing is opened.
        if (canOpen) {
            MainActivity mainActivity = this.activity;
            String format = mainActivity.getString(R.string.select_file_source);
            // The select_file_source string is used as a format, with the avif string as its
            // argument.
            String title = String.format(format, mainActivity.getString(R.string.avif));
            mainActivity.selectionTracker.open(title, new ActivityCallback(this, 2));
        }
    }

    // Titles the gallery tabs: page 0 lists the JXL images, page 1 the converted files.
    @Override
    public void onConfigureTab(com.google.android.material.tabs.TabLayout.Tab tab, int position) {
        tab.setText(position == 0 ? R.string.images : R.string.converted_files);
    }
}
