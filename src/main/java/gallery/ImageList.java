package gallery;

import java.util.ArrayList;

/**
 * The JXL file paths found by the pre-API-30 file scan.
 */
public final class ImageList {
    /**
     * Each scan clears and refills this same list.
     */
    public ArrayList paths = new ArrayList();
}
