package viewer;

import java.util.ArrayList;

/**
 * Receives the uri strings picked in the document picker, to open them in the image viewer.
 */
public interface ViewerListener {
    /**
     * The entries are uri strings from the picker, not file paths.
     */
    void onImagesPicked(ArrayList list);
}
