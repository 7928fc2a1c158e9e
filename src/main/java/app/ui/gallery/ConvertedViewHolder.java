package app.ui.gallery;

import android.graphics.Point;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.FileUtils;

import zalbezo.jpeg.xl.image.viewer.converter.R;

/**
 * ConvertedViewHolder is a view holder for displaying converted items
 * (converted images or PDFs) in a RecyclerView list.
 * It holds references to the views within a converted item layout, including:
 *   Thumbnail image
 *   Item name and date
 *   Checked selection icon
 *   Parent layout container
 *   File size display
 *
 * The constructor initializes the views and sets the thumbnail size based on the screen dimensions.
 */
public final class ConvertedViewHolder extends RecyclerView.ViewHolder {
    /**
     * Thumbnail image of the converted file.
     */
    public final ImageView thumbnail;

    /**
     * Displays the name of the converted file.
     */
    public final TextView nameText;

    /**
     * Displays the date of the converted file.
     */
    public final TextView dateText;

    /**
     * Indicates whether the item is selected.
     */
    public final ImageView checkedIcon;

    /**
     * Parent layout of the item, used for click handling.
     */
    public final RelativeLayout parentLayout;

    /**
     * Displays the size of the file.
     */
    public final TextView sizeText;

    /**
     * Constructor that initializes the ViewHolder and sets up views.
     *
     * @param itemView The root view of the converted item layout.
     */
    public ConvertedViewHolder(View itemView) {
        super(itemView);
        thumbnail = itemView.findViewById(R.id.pdf_image);
        nameText = itemView.findViewById(R.id.name);
        dateText = itemView.findViewById(R.id.date);
        checkedIcon = itemView.findViewById(R.id.checked);
        parentLayout = itemView.findViewById(R.id.parent_layout);
        sizeText = itemView.findViewById(R.id.size);

        // Dynamically set the thumbnail size to 1/5 of the screen width
        Point screenSize = FileUtils.screenSize(itemView.getContext());
        // Width and height both use the screen width, so the thumbnail is square. For example, a
        // 1080 px wide screen gives 216 px.
        thumbnail.getLayoutParams().width = screenSize.x / 5;
        thumbnail.getLayoutParams().height = screenSize.x / 5;
    }
}
