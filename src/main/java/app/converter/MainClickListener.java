/*
 * Click handler for MainActivity's main buttons, chosen by mode. Mode 0 opens the image picker
 * with an ImagePickerCallback. Mode 1 shows a dialog with two conversion-direction rows that both
 * feed one ConversionCallback in mode 2. Any other mode opens the selection dialog with a
 * ConversionCallback in mode 0, but only while the thumbnail cache has selected items.
 */
package app.converter;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.convert.ui.DismissClickListener;
import app.converter2.ThumbnailCache;
import app.crash.report.UiHelper;
import viewmodel.AppContext;
import app.util.ViewUtils;

import zalbezo.jpeg.xl.image.viewer.converter.MainActivity;
import zalbezo.jpeg.xl.image.viewer.converter.R;

import java.util.HashMap;

public final class MainClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                MainActivity mainActivity = activity;
                ViewUtils.openPicker(mainActivity.activityContext, new ImagePickerCallback(mainActivity));
                return;
            case 1:
                // The dialog is built on the activity's activityContext field rather than on the
                // listener's own activity reference.
                MainActivity activityContext = activity.activityContext;
                ConversionCallback callback = new ConversionCallback(activity, 2);
                Dialog dialog = new Dialog(activityContext);
                dialog.setContentView(R.layout.conversion_type_dialog);
                LinearLayout jxl_to_jpeg = dialog.findViewById(R.id.avif_to);
                LinearLayout jpeg_to_jxl = dialog.findViewById(R.id.to_avif);
                // The two rows differ only in the index given to DismissClickListener, 0 for the
                // first and 1 for the second; both get the same callback and dialog.
                jxl_to_jpeg.setOnClickListener(new DismissClickListener(callback, dialog, 0));
                jpeg_to_jxl.setOnClickListener(new DismissClickListener(callback, dialog, 1));
                // The transparent background lets the layout draw its own shape.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                return;
            default:
                ThumbnailCache thumbnailCache = AppContext.thumbnailCache;
                if (thumbnailCache != null) {
                    // A null selections map counts as zero, so an empty or missing map shows
                    // nothing.
                    HashMap map = thumbnailCache.selections;
                    // The dialog is shown only while at least one item is selected.
                    if ((map == null ? 0 : map.size()) > 0) {
                        UiHelper.showSelectionDialog(activity.activityContext, activity.selectionTracker, new ConversionCallback(activity, 0), false);
                    }
                }
                return;
        }
    }
}
