package app.ui.gallery;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import b1.t;

import state.AppState;
import app.core2.AppTaskRunner;
import app.crash.report.CallbackAdapter;
import app.converter2.ThumbnailCache;
import viewmodel.AppContext;
import host.FragmentHost;
import model.ConvertedItem;
import model.ImageItem;
import app.ui2.ConvertedListFragment;

import zalbezo.jpeg.xl.image.viewer.converter.ImageViewerActivity;

import java.util.ArrayList;

/**
 * ConvertedItemClickListener handles clicks on individual converted items in the gallery.
 * Behavior differs based on whether the selection mode is active:
 *   In **selection mode**, it toggles the item's checked (selected) state.
 *   In **normal mode**, it either:
 *     Hands the item to the fragment's document opener, or
 *     Launches the image viewer for the item.
 *
 * After more than three counted clicks the action is passed to the fragment's click gate instead
 * and the counter is reset.
 */
public final class ConvertedItemClickListener implements View.OnClickListener {
    public final ItemAdapter adapter;
    public final ConvertedItem item;
    public final ConvertedViewHolder holder;

    /**
     * Constructs a new ConvertedItemClickListener.
     *
     * @param adapter The adapter managing the converted gallery items.
     * @param item The converted item that was clicked.
     * @param holder The ViewHolder associated with the clicked item.
     */
    public ConvertedItemClickListener(ItemAdapter adapter, ConvertedItem item, ConvertedViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Whether the click toggles selection or opens the item depends only on the shared cache's
        // mode at click time.
        ThumbnailCache cache = AppContext.thumbnailCache;
        boolean selectionMode = cache.selectionMode;
        ConvertedItem clickedItem = item;
        if (selectionMode) {
            // The new state is the inverse of the current one, so a second click on the same item
            // deselects it.
            boolean selected = !cache.isSelected(clickedItem.path);
            ThumbnailCache sameCache = AppContext.thumbnailCache;
            String path = clickedItem.path;
            sameCache.setSelected(path, new ImageItem(path), selected, new CallbackAdapter(this, 11));
        } else {
            FragmentHost host = adapter.host;
            // Without a host there is no fragment to open the item, so the click is dropped.
            if (host != null) {
                holder.c();
                ConvertedListFragment fragment = (ConvertedListFragment) host.owner;
                if (clickedItem != null) {
                    // Each open counts itself (nothing else did), so the fourth open meets the gate.
                    int clickCount = ++AppState.get().clickCount;
                    // Once more than three clicks have been counted, the open action is handed to
                    // the click gate and the counter starts again from 0. For example, with
                    // clickCount at 4 the fragment gate runs and the count becomes 0.
                    if (clickCount > 3) {
                        fragment.pdfConverter.showAd(new AppTaskRunner(host, 28, clickedItem));
                        AppState.get().clickCount = 0;
                    } else {
                        boolean converted = clickedItem.converted;
                        String path = clickedItem.path;
                        if (converted) {
                            // Converted documents are opened by the fragment from the path and the
                            // stored uri instead of going to the image viewer.
                            fragment.openPdfReader(Uri.parse(path), clickedItem.option);
                        } else {
                            ImageItem imageItem = new ImageItem(path);
                            // Create a new list containing the current item
                            ArrayList list = new ArrayList<>();
                            list.add(imageItem);

                            // Store it in AppState
                            AppState.get().viewerItems = list;
                            // The viewer reads its list and index from AppState, so both are set
                            // before the activity starts.
                            AppState.get().viewerIndex = 0; // we only have 1 image

                            // Tell the viewer whether the item is in a format other than .avif
                            t baseFragment = fragment;
                            Context context = baseFragment.l();
                            Intent intent = new Intent(context, ImageViewerActivity.class);
                            intent.putExtra("from_converted", true);
                            // The flag is false only for the app's own format (".jxl"; it read
                            // ".avif", left from the AVIF app), compared ignoring case.
                            if (clickedItem.extension.equalsIgnoreCase(".jxl")) intent.putExtra("other_format", false);
                            else intent.putExtra("other_format", true);
                            baseFragment.M(intent);
                        }
                    }
                }
            }
        }
    }
}
