/*
 * Feeds a RecyclerView from one list in one of two fixed modes: mode 0 binds converted entries
 * into ConvertedViewHolder rows, and any other mode binds image entries into ImageViewHolder grid
 * cells. Each bind loads a thumbnail with Glide and points the shared AppContext.thumbnailCache at
 * this adapter. It then asks the cache for the row's selection state through a callback that sets
 * the checked icon, and attaches fresh click and long-click listeners built from the bound item.
 * Recycled rows add their path to the selection set, and cacheAll marks every listed item as
 * selected in the cache.
 */
package app.ui.gallery;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.converter.SelectionChangeListener;
import app.converter2.UriEntry;
import app.converter2.ThumbnailCache;
import app.converter2.UniqueSet;
import viewmodel.AppContext;
import host.FragmentHost;
import model.ConvertedItem;
import model.ImageItem;

import androidx.fragment.app.FragmentActivity;

import zalbezo.jpeg.xl.image.viewer.converter.R;

import java.util.ArrayList;

/**
 * An all-in-one adapter for displaying either converted items
 * (images or PDFs) or standard image items, based on the specified mode.
 *
 * Use mode = 0 for converted items and mode = 1 for standard image items.
 * Handles thumbnail loading via Glide, selection via a shared ThumbnailCache,
 * and long-click interaction for entering selection mode.
 */
public final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set only by the mode 0 constructor and null in mode 1, where Glide uses context instead.
     */
    public final Activity activity;
    public final UniqueSet selection;
    /**
     * In mode 1 this becomes the parent's Context in onCreateViewHolder and is cast to Context in
     * bind, so a create must run before any bind; the mode 0 constructor stores the adapter itself
     * here.
     */
    public Object context;
    /** 0: converted items, 1: image items */
    public final int mode;
    /**
     * Holds ConvertedItem entries in mode 0 and ImageItem entries otherwise, and the casts in
     * bind, recycle and cacheAll depend on this.
     */
    public ArrayList items;
    /**
     * Read by the click listeners; while it is null, a click outside selection mode opens nothing.
     */
    public FragmentHost host;

    /**
     * Constructor for mode 1 (image items, copied into a new list).
     */
    public ItemAdapter(ArrayList list) {
        mode = 1;
        // The passed list is copied, so later changes to it are not seen here, and a null argument
        // throws at addAll.
        items = new ArrayList<>();
        items.addAll(list);
        activity = null;
        selection = new UniqueSet();
    }

    /**
     * Constructor for mode 0 (converted items).
     */
    public ItemAdapter(FragmentActivity activity, ArrayList items) {
        mode = 0;
        // The list is kept by reference here, unlike the copy made in mode 1.
        this.items = items;
        this.activity = activity;
        context = this;
        selection = new UniqueSet();
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
                ArrayList list = items;
                // Only mode 0 guards against a null list; mode 1 builds its own list in the
                // constructor.
                return (list == null) ? 0 : list.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0: {
                ConvertedViewHolder convertedHolder = (ConvertedViewHolder) holder;
                // The item used for the image and the listeners comes from the holder's current
                // position, while the texts below are read at the position argument; a failure
                // while reading the texts is printed and the bind goes on.
                ConvertedItem item = (ConvertedItem) items.get(convertedHolder.getAdapterPosition());
                try {
                    String name = ((ConvertedItem) items.get(position)).name;
                    convertedHolder.nameText.setText(name);
                    convertedHolder.dateText.setText(((ConvertedItem) items.get(position)).date);
                    convertedHolder.sizeText.setText(((ConvertedItem) items.get(position)).size);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ImageView thumbnail = convertedHolder.thumbnail;
                // Clears any image a reused holder still shows before the new load starts.
                thumbnail.setImageResource(0);
                boolean converted = item.converted;
                Context activityContext = activity;
                String path = item.path;
                if (!converted) {
                    com.bumptech.glide.Glide.with(activityContext.getApplicationContext()).load(path).addListener(new ThumbnailLoadListener(this, 0)).into(thumbnail);
                    // Removes the purple tint that a reused holder may carry from a converted row.
                    thumbnail.clearColorFilter();
                } else {
                    com.bumptech.glide.Glide.with(activityContext.getApplicationContext()).load(R.drawable.ic_pdf_file).centerCrop().into(thumbnail);
                    // Converted entries show the PDF icon, tinted purple by multiplication,
                    // instead of their own file.
                    thumbnail.setColorFilter(ContextCompat.getColor(activityContext, R.color.purple_500), PorterDuff.Mode.MULTIPLY);
                }
                ThumbnailCache cache = AppContext.thumbnailCache;
                // The cache is pointed at this adapter before the lookup; the kind 0 callback then
                // shows or hides the checked icon according to the path's selection state.
                cache.owner = this;
                cache.load(path, new VisibilityCallback(convertedHolder, 0));
                ConvertedItemClickListener clickListener = new ConvertedItemClickListener(this, item, convertedHolder);
                View parentLayout = convertedHolder.parentLayout;
                parentLayout.setOnClickListener(clickListener);
                // Listeners are rebuilt on every bind, so they always carry the item and holder of
                // the latest bind.
                parentLayout.setOnLongClickListener(new LongClickHandler(this, item, convertedHolder, 0));
                break;
            }
            default: {
                ImageViewHolder imageHolder = (ImageViewHolder) holder;
                ImageItem item = (ImageItem) items.get(imageHolder.getAdapterPosition());
                // Glide is given the Context kept from onCreateViewHolder, because mode 1 has no
                // activity.
                com.bumptech.glide.Glide.with((Context) context).load(item.path).fitCenter().addListener(new ThumbnailLoadListener(this, 2)).into(imageHolder.thumbnail);
                ThumbnailCache cache = AppContext.thumbnailCache;
                cache.owner = this;
                // Kind 0 lets the callback hide the icon as well as show it, which clears a tick
                // left on a reused cell.
                ImageVisibilityCallback visibilityCallback = new ImageVisibilityCallback(imageHolder, 0);
                cache.load(item.path, visibilityCallback);
                ItemClickListener clickListener = new ItemClickListener(this, item, imageHolder, 1);
                View parentLayout = imageHolder.parentLayout;
                parentLayout.setOnClickListener(clickListener);
                parentLayout.setOnLongClickListener(new LongClickHandler(this, item, imageHolder, 1));
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0: {
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.converted_item_list, parent, false);
                return new ConvertedViewHolder(itemView);
            }
            default: {
                Context parentContext = parent.getContext();
                // Stored for the mode 1 bind, which needs a Context but has no activity.
                context = parentContext;
                View itemView = LayoutInflater.from(parentContext).inflate(R.layout.image_item_list, parent, false);
                return new ImageViewHolder(itemView);
            }
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        int currentMode = mode;
        UniqueSet set = selection;
        // A recycled row's path goes into the selection set; positions outside the list are
        // skipped, and exceptions are printed.
        switch (currentMode) {
            case 0: {
                ConvertedViewHolder recycledHolder = (ConvertedViewHolder) holder;
                try {
                    // Negative and out-of-range positions are skipped.
                    if (items != null && recycledHolder.getAdapterPosition() >= 0 &&
                            recycledHolder.getAdapterPosition() < items.size()) {
                        ArrayList list = items;
                        if (list != null) set.add(((ConvertedItem) list.get(recycledHolder.getAdapterPosition())).path);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            }
            default: {
                ImageViewHolder recycledHolder = (ImageViewHolder) holder;
                try {
                    if (items != null && recycledHolder.getAdapterPosition() >= 0
                            && recycledHolder.getAdapterPosition() < items.size()
                            && set != null) set.add(((ImageItem) items.get(recycledHolder.getAdapterPosition())).path);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Marks every listed item as selected by putting an entry flagged true under its path, and
     * asks the listener to refresh its count after each put, so three items give three refreshes;
     * an empty list changes nothing.
     */
    public final void cacheAll() {
        switch (mode) {
            case 0:
                for (ConvertedItem convertedItem : (ArrayList<ConvertedItem>) items) {
                    ThumbnailCache cache = AppContext.thumbnailCache;
                    String path = convertedItem.path;
                    // Converted entries are wrapped in a new ImageItem built from their path,
                    // because the cache entry takes an ImageItem.
                    ImageItem imageItem = new ImageItem(path);
                    cache.selections.put(path, new UriEntry(imageItem, true));
                    SelectionChangeListener listener = cache.listener;
                    if (listener != null) {
                        listener.refreshSelectionCount();
                    }
                }
                break;
            default:
                for (ImageItem imageItem : (ArrayList<ImageItem>) items) {
                    ThumbnailCache cache = AppContext.thumbnailCache;
                    String path = imageItem.path;
                    cache.selections.put(path, new UriEntry(imageItem, true));
                    SelectionChangeListener listener = cache.listener;
                    if (listener != null) {
                        listener.refreshSelectionCount();
                    }
                }
                break;
        }

    }

}
