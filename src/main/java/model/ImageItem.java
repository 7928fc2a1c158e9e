package model;

/**
 * One image of a list: path holds a file path or a content uri string; isFile tells which.
 */
public final class ImageItem {
    public final String path;
    /**
     * Neither constructor sets it, so it stays false until a caller marks the path as a file path.
     */
    public boolean isFile;

    public ImageItem(String path) {
        this.path = path;
    }

    // The time the callers pass is not kept: no list or screen reads it.
    public ImageItem(String path, long date) {
        this.path = path;
    }
}
