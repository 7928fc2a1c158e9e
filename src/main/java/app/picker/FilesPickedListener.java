package app.picker;

import java.util.ArrayList;

/**
 * Receives the uri strings of the files the user picked in the converter screen.
 */
public interface FilesPickedListener {
    /**
     * A raw list; each element is a uri string.
     */
    void onFilesSelected(ArrayList filePaths);
}
