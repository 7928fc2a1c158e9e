package app.ui.gallery;

import android.view.View;

import app.converter2.DoneListener;

/**
 * Updates the checked icon of an ImageViewHolder when the selection state of its item changes.
 *
 * kinds 0 and 1 show or hide the icon, any other kind only shows it.
 */
public final class ImageVisibilityCallback implements DoneListener {
    public final ImageViewHolder holder;
    public final int kind;

    /**
     * Creates a new ImageVisibilityCallback for the given ImageViewHolder.
     *
     * @param holder The view holder whose checked icon is updated.
     * @param kind 0 or 1 to show or hide the icon, any other value to only show it.
     */
    public ImageVisibilityCallback(ImageViewHolder holder, int kind) {
        this.kind = kind;

        this.holder = holder;
    }

    /**
     * Called with the selection state of the item.
     *
     * @param isDone true if the item is selected.
     */
    @Override
    public final void onDone(boolean isDone) {
        // Kind 0 comes from binding and kind 1 from a click toggle. Both can clear the icon, while
        // long clicks use another kind that only sets it.
        switch (kind) {
            case 0: {
                ImageViewHolder viewHolder = holder;
                if (isDone) {
                    viewHolder.checkedIcon.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.checkedIcon.setVisibility(View.GONE);
                }
                break;
            }
            case 1: {
                ImageViewHolder viewHolder = holder;
                if (isDone) {
                    viewHolder.checkedIcon.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.checkedIcon.setVisibility(View.GONE);
                }
                break;
            }
            default: {
                if (isDone) holder.checkedIcon.setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}
