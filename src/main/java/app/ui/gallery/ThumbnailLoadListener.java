/*
 * Reports the outcome of a Glide thumbnail load for one of several screens, chosen by kind. A
 * failure posts a UiActionRunnable to the main thread, with a code taken from the kind (0 gives 7,
 * 1 gives 8, 2 gives 9, any other gives 10), while a success calls hideLoadingView directly. Only
 * kinds other than 0 to 2 have work there: their target must be an ImagePreview, whose progress
 * view is hidden.
 */
package app.ui.gallery;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.ui.UiActionRunnable;

public final class ThumbnailLoadListener implements RequestListener<Drawable> {
    /**
     * ItemAdapter uses kinds 0 and 2 and ConverterAdapter uses 1; any other value requires target
     * to be an ImagePreview.
     */
    public final int kind;
    public final Object target;

    public ThumbnailLoadListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Does nothing for kinds 0 to 2; for other kinds a null progress view is skipped.
     */
    public final void hideLoadingView() {
        switch (kind) {
            case 0:
            case 1:
            case 2:
                break;
            default: {
                View progressView = ((ImagePreview) target).progressView;
                if (progressView != null) progressView.setVisibility(View.GONE);
                break;
            }
        }
    }

    /**
     * Answers false, so Glide still puts the error into the target.
     */
    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> requestTarget, boolean isFirstResource) {
        switch (kind) {
            case 0:
                // The runnable is queued on the main looper and runs after this callback has
                // returned.
                new Handler(Looper.getMainLooper()).post(new UiActionRunnable(this, 7));
                break;
            case 1:
                new Handler(Looper.getMainLooper()).post(new UiActionRunnable(this, 8));
                break;
            case 2:
                new Handler(Looper.getMainLooper()).post(new UiActionRunnable(this, 9));
                break;
            default:
                // The progress view is hidden by the posted callback (kind 10), on the UI thread.
                new Handler(Looper.getMainLooper()).post(new UiActionRunnable(this, 10));
                break;
        }
        return false;
    }

    /**
     * Answers false, so Glide still puts the resource into the target.
     */
    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> requestTarget, DataSource dataSource, boolean isFirstResource) {
        switch (kind) {
            case 0:
                // Called without posting, so it runs on whichever thread delivers this callback.
                hideLoadingView();
                break;
            case 1:
                hideLoadingView();
                break;
            case 2:
                hideLoadingView();
                break;
            default:
                hideLoadingView();
                break;
        }
        return false;
    }
}
