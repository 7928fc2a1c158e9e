/*
 * Handles selection events in MainActivity. refreshSelectionCount shows the number of selected
 * thumbnails as the toolbar title and clears the cache when none are selected. select with kind 0
 * treats the value as an output format. Choice 3 opens an options dialog. Any other value is
 * mapped to an extension, and ImageConversionService is started on the paths of every cached item,
 * then the shared progress dialog cacheHelper is shown. Other kinds launch ConverterActivity with
 * converterType 5 or 6.
 */
package app.converter;

import android.content.Intent;
import android.os.Build;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ActivityHelper;
import androidx.appcompat.widget.ToolbarTitleState;

import compat.ServiceStarter;
import app.convert.ui.SelectionCallback;
import app.util.FileUtils;
import model.ImageItem;
import viewmodel.AppContext;
import state.AppState;
import app.crash.report.CallbackAdapter;
import app.crash.report.UiHelper;
import viewcompat.ViewHelper;

import zalbezo.jpeg.xl.image.viewer.converter.ConverterActivity;
import zalbezo.jpeg.xl.image.viewer.converter.MainActivity;
import zalbezo.jpeg.xl.image.viewer.converter.services.ImageConversionService;

import java.util.ArrayList;
import java.util.HashMap;

public final class ConversionCallback implements SelectionCallback, SelectionChangeListener {
    public final MainActivity activity;
    public final int kind;

    public ConversionCallback(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    public final void refreshSelectionCount() {
        HashMap selections = AppContext.thumbnailCache.selections;
        // With three selections the title becomes "3". With none, or with a null map, the cache is
        // cleared instead.
        if ((selections == null ? 0 : selections.size()) > 0) {
            HashMap current = AppContext.thumbnailCache.selections;
            String countText = String.valueOf(current == null ? 0 : current.size());
            MainActivity mainActivity = this.activity;
            // Without a support action bar the method returns early, so the options menu is not
            // invalidated.
            if (mainActivity.getSupportBar() == null) {
                return;
            }
            ToolbarTitleState titleState = mainActivity.getSupportBar().decorToolbar;
            titleState.titleSet = true;
            titleState.title = countText;
            // The title is set only when the display options show the title; otherwise the value
            // is just stored.
            if ((titleState.displayOpts & ActionBar.DISPLAY_SHOW_TITLE) != 0) {
                Toolbar toolbar = titleState.toolbar;
                toolbar.setTitle(countText);
                if (titleState.titleSet) {
                    ViewHelper.setPaneTitle(toolbar.getRootView(), countText);
                }
            }
            // The menu is rebuilt so it reflects the new selection count.
            mainActivity.invalidateOptionsMenu();
            return;
        }
        AppContext.thumbnailCache.clear();
    }

    @Override
    public final void select(int selection) {
        switch (this.kind) {
            case 0: {
                if (selection == 3) {
                    UiHelper.showOptionsDialog(this.activity.activity, new CallbackAdapter(this, 9));
                    return;
                }
                String extension = FileUtils.extensionFor(selection);
                MainActivity mainActivity = this.activity;
                // The items are copied before the cache is cleared, so the paths are collected
                // before the clear.
                ArrayList<ImageItem> items = new ArrayList<>(AppContext.thumbnailCache.getItems());
                ArrayList<String> paths = new ArrayList<String>();
                for (ImageItem item : items) {
                    paths.add(item.path);
                }
                Intent intent = new Intent(mainActivity.activity, ImageConversionService.class);
                intent.putStringArrayListExtra("image_list", paths);
                int sdkInt = Build.VERSION.SDK_INT;
                // from_uri is true only above Android 11 (R), that is API 31 and later.
                if (sdkInt > Build.VERSION_CODES.R) {
                    intent.putExtra("from_uri", true);
                } else {
                    intent.putExtra("from_uri", false);
                }
                intent.putExtra("image_format", extension);
                // From API 26 (O) the service is started as a foreground service through
                // ServiceStarter; older versions use startService.
                if (sdkInt >= Build.VERSION_CODES.O) {
                    ServiceStarter.startForeground(mainActivity.activity, intent);
                } else {
                    mainActivity.activity.startService(intent);
                }
                // The progress dialog is created once and reused; ConvertingProgressCallback and
                // ImagePickerCallback update and dismiss the same instance.
                if (mainActivity.cacheHelper == null) {
                    mainActivity.cacheHelper = new ActivityHelper(mainActivity.activity, 0);
                }
                // The service's stopped flag is reset before the progress dialog is shown.
                ImageConversionService.stopped = false;
                mainActivity.cacheHelper.show();
                AppContext.thumbnailCache.clear();
                return;
            }
            default: {
                // Choices 5 and 6 each store their value in AppState before launching; other
                // values do nothing.
                if (selection == 5) {
                    AppState.get().converterType = 5;
                    this.activity.startActivity(new Intent(this.activity.activity, ConverterActivity.class));
                }
                if (selection != 6) return;
                AppState.get().converterType = 6;
                this.activity.startActivity(new Intent(this.activity.activity, ConverterActivity.class));
                return;
            }
        }
    }
}
