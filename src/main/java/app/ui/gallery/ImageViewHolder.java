package app.ui.gallery;

import android.graphics.Point;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.util.FileUtils;

import zalbezo.jpeg.xl.image.viewer.converter.R;

/**
 * ImageViewHolder is a view holder used to display an image in a grid layout.
 * It holds references to:
 *   ImageView (containing the image)
 *   RelativeLayout (parent layout of the item)
 *   Checked icon to mark whether the item is selected
 * The constructor also adjusts the size of the image view based on the screen width.
 */
public final class ImageViewHolder extends RecyclerView.ViewHolder {
    /**
     * ImageView that displays the image.
     */
    public final ImageView thumbnail;

    /**
     * Icon displayed when the image is checked (selected).
     */
    public final ImageView checkedIcon;

    /**
     * Root layout of the item, used for click handling.
     */
    public final RelativeLayout parentLayout;

    /**
     * Constructs a new ImageViewHolder.
     * Initializes the image view, checked icon, and parent layout.
     * Also sets the size of the image view to a third of the screen width.
     *
     * @param itemView The root view of the image item layout.
     */
    public ImageViewHolder(View itemView) {
        super(itemView);
        thumbnail = itemView.findViewById(R.id.image_thumbnail);
        checkedIcon = itemView.findViewById(R.id.checked);
        parentLayout = itemView.findViewById(R.id.parent_layout);

        // Set the image size to a third of the screen width
        Point screenSize = FileUtils.screenSize(itemView.getContext());
        // Integer division rounds down. For example, a 1080 px wide screen gives a 360 px square.
        int side = screenSize.x / 3;
        thumbnail.getLayoutParams().height = side;
        thumbnail.getLayoutParams().width = side;
    }
}
