package app.ui.gallery;

import android.view.View;

import app.converter2.DoneListener;

/**
 * Updates the checked icon of a ConvertedViewHolder when the selection state of its item changes.
 *
 * kind 0 shows or hides the icon, any other kind only shows it.
 */
public final class VisibilityCallback implements DoneListener {
    public final ConvertedViewHolder holder;

    /**
     * Creates a new VisibilityCallback for the given ConvertedViewHolder.
     *
     * @param holder The view holder whose checked icon is updated.
     * @param kind 0 to show or hide the icon, any other value to only show it.
     */
    public VisibilityCallback(ConvertedViewHolder holder, int kind) {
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
        // Kind 0 comes from binding, where a reused holder must also lose a stale icon. Other
        // kinds come from a long click, which only ever selects.
        switch (kind) {
            case 0:
                ConvertedViewHolder viewHolder = holder;
                if (isDone) {
                    viewHolder.checkedIcon.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.checkedIcon.setVisibility(View.GONE);
                }
                break;
            default:
                if (isDone) holder.checkedIcon.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Only 0 is treated apart. Every other value shows the icon but never hides it.
     */
    public final int kind;
}
