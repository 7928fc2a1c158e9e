/*
 * Handles the two bulk actions on the images held in the shared thumbnail cache, chosen by mode.
 * Mode 0 shares every cached item in one share action. Any other mode copies the cached paths into
 * a new list and shows a delete confirmation whose yes and no handlers receive this listener, and
 * the yes handler also receives that list.
 */
package app.converter;

import android.net.Uri;
import android.view.View;

import app.converter2.ThumbnailCache;
import app.crash.report.UiHelper;
import app.dialog.IndexedClickListener;
import app.dialog.PayloadClickListener;
import viewmodel.AppContext;
import model.ImageItem;
import app.util.PrefsUtils;

import zalbezo.jpeg.xl.image.viewer.converter.MainActivity;
import zalbezo.jpeg.xl.image.viewer.converter.R;

import java.util.ArrayList;

public final class ConvertAllClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public ConvertAllClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                ThumbnailCache thumbnailCache = AppContext.thumbnailCache;
                // An empty cache (a second tap after the share cleared it) has nothing to share.
                if (thumbnailCache != null && !thumbnailCache.getItems().isEmpty()) {
                    // Items backed by file paths are shared as paths, the others as content URIs.
                    if (((ImageItem) thumbnailCache.getItems().get(0)).isFile) {
                        // Only the first item's isFile flag is checked, so the whole batch is
                        // shared as paths or as URIs; a cache that mixes both kinds still goes
                        // down one branch.
                        ArrayList paths = new ArrayList();
                        for (ImageItem imageItem : (ArrayList<ImageItem>) AppContext.thumbnailCache.getItems()) {
                            paths.add(imageItem.path);
                        }
                        PrefsUtils.shareFiles(activity.activity, paths);
                        return;
                    }
                    ArrayList uris = new ArrayList();
                    for (ImageItem imageItem : (ArrayList<ImageItem>) AppContext.thumbnailCache.getItems()) {
                        uris.add(Uri.parse(imageItem.path));
                    }
                    PrefsUtils.shareUris(activity.activityContext, uris);
                    // The cache is cleared only after a URI share; the path branch above returns
                    // with its items still cached.
                    AppContext.thumbnailCache.clear();
                    return;
                }
                return;
            default:
                if (AppContext.thumbnailCache != null) {
                    // The dialog gets a fresh list of new ImageItem objects, one per cached item
                    // with the same path, so it holds neither the cache's list nor its item
                    // objects.
                    ArrayList items = new ArrayList();
                    for (ImageItem imageItem : (ArrayList<ImageItem>) AppContext.thumbnailCache.getItems()) {
                        items.add(new ImageItem(imageItem.path, 0L));
                    }
                    MainActivity activity = this.activity;
                    UiHelper.showDialog(activity.activityContext, activity.getString(R.string.delete_images), activity.getString(R.string.yes), activity.getString(R.string.no), new PayloadClickListener(this, 3, items), new IndexedClickListener(this, 7), false);
                    return;
                }
                return;
        }
    }
}
