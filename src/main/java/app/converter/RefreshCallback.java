package app.converter;

/**
 * A list page's reload action (CallbackAdapter kinds 12 and 13).
 */
public interface RefreshCallback {
    /**
     * Run after the converted files change, e.g. once a delete has finished.
     */
    void runAction();
}
