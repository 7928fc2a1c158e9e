package app.dialog;

import android.content.DialogInterface;

import app.analytics.Analytics;
import app.convert.ui.ProgressHelper;
import app.converter.ConvertAllClickListener;
import app.converter2.BackgroundExecutor;
import app.converter2.FinishListener;
import app.converter2.MultiTask;
import app.converter2.ProgressDismisser;
import app.converter2.ThumbnailCache;
import app.crash.report.UiHelper;

import viewmodel.AppContext;

import zalbezo.jpeg.xl.image.viewer.converter.MainActivity;
import zalbezo.jpeg.xl.image.viewer.converter.R;

import java.util.ArrayList;

/**
 * The "yes" of the main screen's delete question (kind 3, owner ConvertAllClickListener, payload the
 * items to delete): deletes them in the background behind a progress dialog (MultiTask kind 0),
 * then, as its own FinishListener, clears the selection, marks the converted files changed and
 * reloads both lists.
 */
public final class PayloadClickListener implements DialogInterface.OnClickListener, FinishListener {
    public final Object owner;
    public final Object payload;

    // Kind 3 is its only kind, so it is not kept.
    public PayloadClickListener(Object owner, int kind, Object payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        MainActivity activity = ((ConvertAllClickListener) this.owner).activity;
        // The progress dialog stays up for the whole delete; ProgressDismisser gets it along with
        // this listener as the FinishListener.
        ProgressHelper progressHelper = UiHelper.showProgress(activity, activity.getString(R.string.deleting));
        // The payload must be an ArrayList, or the cast throws before anything is deleted.
        BackgroundExecutor.runAsync(new MultiTask((ArrayList) this.payload, 0, activity), new ProgressDismisser(progressHelper, this, 0));
    }

    @Override
    public final void onFinished() {
        MainActivity activity = ((ConvertAllClickListener) this.owner).activity;
        // Cleared first, so deleted paths do not stay in the selection.
        ThumbnailCache thumbnailCache = AppContext.thumbnailCache;
        if (thumbnailCache != null) {
            thumbnailCache.clear();
        }
        // Set before the reloads, so ConvertedListFragment finds the flag on its next onResume.
        Analytics.markChanged(activity, true);
        // Either list page may be absent; its reload is skipped then.
        if (activity.refreshHandler != null) {
            activity.refreshHandler.runAction();
        }
        if (activity.refreshHandlerSecond != null) {
            activity.refreshHandlerSecond.runAction();
        }
    }
}
