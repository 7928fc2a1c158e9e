package app.converter2;

import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import app.converter.ConvertingProgressCallback;
import app.converter.ImagePickerCallback;
import app.converter.SelectionChangeListener;

import model.ImageItem;

import zalbezo.jpeg.xl.image.viewer.converter.MainActivity;
import zalbezo.jpeg.xl.image.viewer.converter.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The selection store shared by both lists (AppContext.thumbnailCache): which paths are selected,
 * in the order they were picked, and whether selection mode is on. A path is in selections only
 * while it is selected.
 */
public final class ThumbnailCache {
    public boolean selectionMode;
    // The adapter that bound or long-pressed last; it is redrawn when the selection ends.
    public Object owner;
    /**
     * Insertion order, so getItems returns items in the order they were picked; selecting a path
     * again keeps its first place.
     */
    public final LinkedHashMap selections = new LinkedHashMap();
    // Told after every change so the title shows the count (a ConversionCallback from MainActivity).
    public SelectionChangeListener listener;
    // Both point back to MainActivity, whose bottom bar and menu follow selection mode.
    public ImagePickerCallback imagePickerCallback;
    public ConvertingProgressCallback progressCallback;

    public final boolean isSelected(String path) {
        // A null path is never selected.
        return path != null && selections.containsKey(path);
    }

    /**
     * Hands the stored state of path to the holder's callback, so a reused row shows its own check.
     */
    public final void load(String path, DoneListener doneListener) {
        if (doneListener != null) {
            doneListener.onDone(isSelected(path));
        }
    }

    public final void setSelected(String path, ImageItem item, boolean selected, DoneListener doneListener) {
        if (selected) {
            // Selecting an already selected path replaces its entry but keeps its place in the
            // order.
            selections.put(path, new UriEntry(item, true));
        } else {
            // Removing a path that was not selected changes nothing.
            selections.remove(path);
        }
        if (doneListener != null) {
            // The holder gets the requested state, even when the selection did not change.
            doneListener.onDone(selected);
        }
        // The listener ends the selection through clear() when nothing is left selected.
        if (listener != null) {
            listener.refreshSelectionCount();
        }
    }

    /**
     * Starts selection mode afresh: earlier picks are dropped and the main screen switches its
     * bottom bar and menu to the selection actions.
     */
    public final void reset() {
        selections.clear();
        selectionMode = true;
        showSelectionControls(true);
    }

    public final ArrayList getItems() {
        ArrayList items = new ArrayList();
        for (Object entry : selections.values()) {
            items.add(((UriEntry) entry).item);
        }
        return items;
    }

    /**
     * Ends selection mode: nothing stays selected, the owning list drops its check marks and the
     * main screen gets its normal bottom bar, title and menu back.
     */
    public final void clear() {
        selections.clear();
        selectionMode = false;
        // Only an adapter owner is redrawn; a null or other owner is left as it is.
        if (owner instanceof RecyclerView.Adapter) {
            ((RecyclerView.Adapter) owner).notifyDataSetChanged();
        }
        showSelectionControls(false);
        MainActivity activity = imagePickerCallback != null ? imagePickerCallback.activity : null;
        if (activity != null) {
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(R.string.app_name);
            }
        }
    }

    public final void cancelAll() {
        // Same as clear(); there is no pending work of its own to cancel.
        clear();
    }

    private void showSelectionControls(boolean selecting) {
        MainActivity activity = imagePickerCallback != null ? imagePickerCallback.activity : null;
        if (activity == null) {
            return;
        }
        // The binding may be gone, yet the menu below is still rebuilt.
        if (activity.binding != null) {
            activity.binding.selectionControl.setVisibility(selecting ? View.VISIBLE : View.GONE);
            activity.binding.functionControl.setVisibility(selecting ? View.GONE : View.VISIBLE);
        }
        // Makes the menu rebuild for the new mode.
        activity.invalidateOptionsMenu();
    }
}
