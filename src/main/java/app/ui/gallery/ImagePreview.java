package app.ui.gallery;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One page of the image viewer: the decoded image and the spinner shown until it has loaded
 * (hidden by ThumbnailLoadListener).
 */
public final class ImagePreview extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final View progressView;

    /**
     * The views are passed in rather than looked up, so every page keeps its own spinner.
     */
    public ImagePreview(View itemView, ImageView imageView, View progressView) {
        super(itemView);
        this.imageView = imageView;
        this.progressView = progressView;
    }
}
