package model;

/**
 * One image of a list: path holds a file path or a content uri string; isFile tells which.
 */
public final class ImageItem {
    public final String path;
    public long date;
    public boolean isFile;

    public ImageItem(String path) {
        this.path = path;
    }

    public ImageItem(String path, long date) {
        this.path = path;
        this.date = date;
    }
}
