/*
 * Pairs an image item with a flag saying whether it is selected.
 */
package app.converter2;

import model.ImageItem;

public final class UriEntry {
    public final ImageItem item;
    public final boolean selected;

    public UriEntry(ImageItem item, boolean selected) {
        this.item = item;
        this.selected = selected;
    }
}
