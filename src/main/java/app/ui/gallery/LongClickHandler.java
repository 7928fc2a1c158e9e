package app.ui.gallery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.converter2.ThumbnailCache;
import viewmodel.AppContext;
import model.ConvertedItem;
import model.ImageItem;

/**
 * LongClickHandler handles long-click interactions on items in the gallery lists.
 *
 * This class:
 *   Puts the shared ThumbnailCache into selection mode and registers the adapter as its owner.
 *   Uses kind 0 for converted items (ConvertedViewHolder) and any other kind for image items (ImageViewHolder).
 *   Marks the long-clicked item as selected in the thumbnail cache.
 *
 * The selection indicator of the view holder is updated through the callback handed to the cache.
 */
public final class LongClickHandler implements View.OnLongClickListener {
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    public final RecyclerView.ViewHolder holder;
    public final Object item;
    public final int kind;

    /**
     * Creates a new LongClickHandler for a specific item.
     *
     * @param adapter The adapter managing the items.
     * @param item The data object (ImageItem or ConvertedItem) associated with the item.
     * @param holder The ViewHolder of the item that was long-clicked.
     * @param kind 0 for converted items, any other value for image items.
     */
    public LongClickHandler(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, Object item, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View v) {
        // The kind decides which concrete adapter, item and holder types are cast below, so a
        // mismatched kind throws ClassCastException at the first cast.
        switch (kind) {
            case 0: {
                ItemAdapter itemAdapter = (ItemAdapter) adapter;
                ConvertedItem convertedItem = (ConvertedItem) item;
                ConvertedViewHolder convertedHolder = (ConvertedViewHolder) holder;
                itemAdapter.getClass();
                ThumbnailCache cache = AppContext.thumbnailCache;
                // The owner is set before reset so the cache is tied to this adapter when
                // selection mode starts.
                cache.owner = itemAdapter;
                cache.reset();
                ThumbnailCache sameCache = AppContext.thumbnailCache;
                String path = convertedItem.path;
                // Converted items carry no ImageItem, so a new one is built from the path to stand
                // for the item in the selection.
                sameCache.setSelected(path, new ImageItem(path), true, new VisibilityCallback(convertedHolder, 1));
                return true;
            }
            default:
                ItemAdapter itemAdapter = (ItemAdapter) adapter;
                ImageItem imageItem = (ImageItem) item;
                ImageViewHolder imageHolder = (ImageViewHolder) holder;
                itemAdapter.getClass();
                ThumbnailCache cache = AppContext.thumbnailCache;
                cache.owner = itemAdapter;
                cache.reset();
                // Image items are passed as they are, so the selection holds the same object the
                // adapter lists.
                AppContext.thumbnailCache.setSelected(imageItem.path, imageItem, true, new ImageVisibilityCallback(imageHolder, 2));
                break;
        }
        // Returning true consumes the long click, so no normal click follows it.
        return true;
    }

}
