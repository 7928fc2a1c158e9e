/*
 * Holds the image list page's views as final fields set once by the constructor; ResultObserver
 * kind 5 reads them, and returns early while the fragment's binding is null.
 */
package databinding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of fragment_avif_images (the image list page).
 */
public final class ImageListBinding {
    public final RelativeLayout root;
    /**
     * ResultObserver makes this visible only when the loaded list is empty, and gone otherwise.
     */
    public final TextView noImageFound;
    public final ProgressBar progressBar;
    public final TextView progressBarText;
    public final RecyclerView recyclerView;

    public ImageListBinding(RelativeLayout root, TextView noImageFound, ProgressBar progressBar,
            TextView progressBarText, RecyclerView recyclerView) {
        this.root = root;
        this.noImageFound = noImageFound;
        this.progressBar = progressBar;
        this.progressBarText = progressBarText;
        this.recyclerView = recyclerView;
    }
}
