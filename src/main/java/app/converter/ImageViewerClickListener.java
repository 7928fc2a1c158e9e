/*
 * Click handler for the image viewer's share and delete buttons, chosen by mode. Mode 0 shares the
 * image on the pager's current page and, when notifyOnShare is set, then tells the completion
 * notifier. Any other mode shows a delete confirmation whose yes and no buttons get
 * ImageDeleteClickListener in modes 1 and 2.
 */
package app.converter;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.crash.report.UiHelper;
import app.notify.CompletionNotifier;
import model.ImageItem;
import app.util.PrefsUtils;

import zalbezo.jpeg.xl.image.viewer.converter.ImageViewerActivity;
import zalbezo.jpeg.xl.image.viewer.converter.R;

import java.util.ArrayList;

public final class ImageViewerClickListener implements View.OnClickListener {
    public final int mode;
    public final ImageViewerActivity activity;

    public ImageViewerClickListener(ImageViewerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                ArrayList images = activity.images;
                // A null image list means nothing is shared and no notifier call is made.
                if (images != null) {
                    ImageViewerActivity viewer = activity;
                    if (viewer.notifyOnShare) {
                        // File-backed items are shared by path and the others by parsed URI, each
                        // in a one-element list; the branch further down makes the same choice for
                        // the case without notification.
                        ImageItem imageItem = (ImageItem) images.get(((ViewPager2) viewer.binding.viewPager).getCurrentItem());
                        Context context = activity.context;
                        if (imageItem.isFile) {
                            ArrayList paths = new ArrayList();
                            paths.add(imageItem.path);
                            PrefsUtils.shareFiles(context, paths);
                        } else {
                            ArrayList uris = new ArrayList();
                            uris.add(Uri.parse(imageItem.path));
                            PrefsUtils.shareUris(context, uris);
                        }
                        // onShareDone is called with null right after the share call returns, and
                        // only when a notifier is set.
                        CompletionNotifier notifier = activity.completionNotifier;
                        if (notifier != null) {
                            notifier.onShareDone(null);
                            return;
                        }
                        return;
                    }
                    // Without notifyOnShare the share works the same way, but no notifier is
                    // called.
                    ImageItem imageItem = (ImageItem) images.get(((ViewPager2) viewer.binding.viewPager).getCurrentItem());
                    Context context = activity.context;
                    if (imageItem.isFile) {
                        ArrayList paths = new ArrayList();
                        paths.add(imageItem.path);
                        PrefsUtils.shareFiles(context, paths);
                    } else {
                        ArrayList uris = new ArrayList();
                        uris.add(Uri.parse(imageItem.path));
                        PrefsUtils.shareUris(context, uris);
                    }
                }
                return;
            default:
                ImageViewerActivity imageViewerActivity = activity;
                // The confirmation is shown on imageViewerActivity.activity, and the deletion
                // itself runs only through mode 1 of ImageDeleteClickListener.
                UiHelper.showDialog(imageViewerActivity.activity, imageViewerActivity.getString(R.string.delete_images), imageViewerActivity.getString(R.string.yes), imageViewerActivity.getString(R.string.no), new ImageDeleteClickListener(imageViewerActivity, 1), new ImageDeleteClickListener(imageViewerActivity, 2), false);
                return;
        }
    }
}
