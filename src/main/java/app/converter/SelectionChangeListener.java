package app.converter;

/**
 * Told after the shared selection changed (ConversionCallback shows the new count).
 */
public interface SelectionChangeListener {
    /**
     * Called after every add and every removal, including the one that empties the selection.
     */
    void refreshSelectionCount();
}
