package app.ui.gallery;

import android.view.View;
import android.widget.ImageView;

import n1.e1_2;

/**
 * One page of the image viewer: the decoded image and the spinner shown until it has loaded
 * (hidden by ThumbnailLoadListener).
 */
public final class ImagePreview extends e1_2 {
    public final ImageView imageView;
    public final View progressView;

    public ImagePreview(View itemView, ImageView imageView, View progressView) {
        super(itemView);
        this.imageView = imageView;
        this.progressView = progressView;
    }
}
