package callbacks;

/**
 * The PDF reader's tap action: toggles its busy flag and the home button with it.
 */
public interface ActionListener {
    /**
     * Each call flips the state, so two calls restore it.
     */
    void toggleFlag();
}
