package app.ui.gallery;

import android.graphics.Point;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.util.FileUtils;

import zalbezo.jpeg.xl.image.viewer.converter.R;

/**
 * ConverterViewHolder is a view holder that represents each image item in the converter list.
 * It holds references to UI elements:
 *   ImageView for the thumbnail
 *   RelativeLayout for the entire item layout (used for click handling)
 *   ImageView for the remove button
 *
 * The constructor also sets the width and height of the image to a third of the screen width.
 */
public final class ConverterViewHolder extends RecyclerView.ViewHolder {
    /**
     * ImageView used to display the image thumbnail.
     */
    public final ImageView imageView;

    /**
     * Button that removes the item from the list.
     */
    public final ImageView removeButton;

    /**
     * RelativeLayout that serves as the root layout of the item view (used for click handling).
     */
    public final RelativeLayout parentLayout;

    /**
     * Constructor for the ConverterViewHolder:
     *   Initializes the imageView, removeButton and parentLayout by finding them in the item view
     *   Sets the image size to a third of the screen width
     *
     * @param itemView The root view of the item layout.
     */
    public ConverterViewHolder(View itemView) {
        super(itemView);
        removeButton = itemView.findViewById(R.id.remove);
        imageView = itemView.findViewById(R.id.imageView);
        parentLayout = itemView.findViewById(R.id.parent_layout);

        // Set the image size to a third of the screen width
        Point screenSize = FileUtils.screenSize(itemView.getContext());
        // Integer division rounds down. For example, a 1080 px wide screen gives a 360 px square.
        int side = screenSize.x / 3;
        imageView.getLayoutParams().height = side;
        imageView.getLayoutParams().width = side;
    }
}
