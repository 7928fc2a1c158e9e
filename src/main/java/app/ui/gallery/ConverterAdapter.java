package app.ui.gallery;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import zalbezo.jpeg.xl.image.viewer.converter.R;

import java.util.ArrayList;

import app.converter.ConverterListener;
import app.converter2.UniqueSet;
import model.ImageItem;

/**
 * ConverterAdapter displays image items in the converter screen.
 * It handles:
 *   Loading thumbnails with Glide
 *   Click listeners for removing and viewing images
 *   Data management through an internal ArrayList
 *   Recording paths of recycled items in a UniqueSet
 *
 * Item removal is delegated to the ConverterListener.
 */
public final class ConverterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // List of image items in the converter list
    public ArrayList items;

    // Set that collects paths of recycled items
    public final UniqueSet selection;

    // Reference to the activity, used for context and starting the viewer
    public final Activity activity;

    // Listener used when an item is removed from the list
    public ConverterListener loader;

    /**
     * Constructor for ConverterAdapter.
     *
     * @param activity   The activity this adapter is used in.
     * @param items      The initial list of image items.
     */
    public ConverterAdapter(Activity activity, ArrayList items) {
        // The list is shared, not copied, so changes made elsewhere show up at the next bind.
        this.items = items;
        this.activity = activity;
        selection = new UniqueSet();
    }

    /**
     * Returns the number of items in the adapter.
     *
     * @return the size of the items list, or 0 if items is null.
     */
    @Override
    public final int getItemCount() {
        ArrayList list = items;
        return (list == null) ? 0 : list.size();
    }

    /**
     * Binds data to an item view.
     * Loads the image thumbnail using Glide and sets click listeners for removal and viewing.
     *
     * @param holder The ViewHolder for this item.
     * @param position The position of the item in the adapter.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConverterViewHolder converterHolder = (ConverterViewHolder) holder;
        // The holder's position is used rather than the position argument, so both must name the
        // same row.
        ImageItem item = (ImageItem) items.get(converterHolder.getAdapterPosition());
        com.bumptech.glide.Glide.with(activity.getApplicationContext()).load(item.path).addListener(new ThumbnailLoadListener(this, 1)).into(converterHolder.imageView);
        // The remove listener reads the holder's position when it is clicked, not the position at
        // bind time.
        ItemClickListener removeListener = new ItemClickListener(this, item, converterHolder, 0);
        converterHolder.removeButton.setOnClickListener(removeListener);
        ConverterClickListener viewListener = new ConverterClickListener(this, 0, converterHolder);
        converterHolder.parentLayout.setOnClickListener(viewListener);
    }

    /**
     * Creates a new ViewHolder for an item.
     *
     * @param viewGroup The RecyclerView into which the new View will be added.
     * @return A new ConverterViewHolder instance.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.converter_item_list, viewGroup, false);
        return new ConverterViewHolder(view);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        ConverterViewHolder recycledHolder = (ConverterViewHolder) holder;
        try {
            // Out-of-range positions are skipped.
            if (items != null && recycledHolder.getAdapterPosition() >= 0 && recycledHolder.getAdapterPosition() < items.size()) {
                UniqueSet set = selection;
                if (set != null) {
                    set.add(((ImageItem) items.get(recycledHolder.getAdapterPosition())).path);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
