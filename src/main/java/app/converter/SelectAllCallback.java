package app.converter;

/**
 * A list page's select-all action (ActivityCallback kinds 5 and 6).
 */
public interface SelectAllCallback {
    void cancelPendingTask();
}
