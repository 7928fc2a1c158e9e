/*
 * Button handler for ImageViewerActivity dialogs, chosen by mode. Mode 0 dismisses the dialog and
 * finishes the viewer. Mode 1 deletes the image on the pager's current page in the background
 * behind a progress indicator. Any other mode dismisses the dialog and clears the shared thumbnail
 * cache.
 */
package app.converter;

import android.content.DialogInterface;

import androidx.viewpager2.widget.ViewPager2;

import app.convert.ui.ProgressHelper;
import app.converter2.BackgroundExecutor;
import app.converter2.MultiTask;
import app.converter2.ProgressDismisser;
import app.converter2.ThumbnailCache;
import app.crash.report.CallbackAdapter;
import app.crash.report.UiHelper;
import viewmodel.AppContext;
import model.ImageItem;

import zalbezo.jpeg.xl.image.viewer.converter.ImageViewerActivity;
import zalbezo.jpeg.xl.image.viewer.converter.R;

import java.util.ArrayList;

public final class ImageDeleteClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ImageViewerActivity activity;

    public ImageDeleteClickListener(ImageViewerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                activity.finish();
                return;
            case 1:
                ArrayList items = new ArrayList();
                // The pager's current position is used as an index into images, so that list must
                // match the pages shown; the single image is wrapped in a one-item list for
                // MultiTask.
                items.add((ImageItem) activity.images.get(((ViewPager2) activity.binding.viewPager).getCurrentItem()));
                ImageViewerActivity imageViewerActivity = activity.activity;
                CallbackAdapter callback = new CallbackAdapter(this, 8);
                ProgressHelper progressHelper = UiHelper.showProgress(imageViewerActivity, imageViewerActivity.getString(R.string.deleting));
                // ProgressDismisser is given the progress indicator and a CallbackAdapter in mode
                // 8 as the task's completion handler.
                BackgroundExecutor.runAsync(new MultiTask(items, 0, imageViewerActivity), new ProgressDismisser(progressHelper, callback, 0));
                return;
            default:
                dialog.dismiss();
                ThumbnailCache thumbnailCache = AppContext.thumbnailCache;
                if (thumbnailCache != null) {
                    thumbnailCache.clear();
                    return;
                }
                return;
        }
    }
}
