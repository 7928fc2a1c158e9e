package androidx.appcompat.widget;

import android.app.Activity;
import android.app.AlertDialog;

import app.consent.ConsentDialogClickListener;

import zalbezo.jpeg.xl.image.viewer.converter.R;

/**
 * The rate-us prompt that MainActivity shows once the launch counter reaches threshold. Its buttons
 * are ConsentDialogClickListeners: rate (stores "showed" and opens the store page), no (stores
 * "showed" only) and later (closes).
 */
public final class PromptHelper {
    public final Activity activity;
    public final Object context;
    public int threshold;

    public PromptHelper(Activity activity, Object context) {
        this.activity = activity;
        this.context = context;
    }

    public final void show() {
        // A finishing activity cannot host the dialog, so the prompt is skipped, not put off.
        if (activity.isFinishing()) {
            return;
        }
        // Not cancelable, so back or an outside tap cannot close it; only one of the three buttons
        // ends the prompt.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_app)
                .setCancelable(false)
                .setPositiveButton(R.string.rate_app, new ConsentDialogClickListener(this, 2))
                .setNegativeButton(R.string.no, new ConsentDialogClickListener(this, 1))
                .setNeutralButton(R.string.cancel, new ConsentDialogClickListener(this, 0))
                .show();
    }
}
