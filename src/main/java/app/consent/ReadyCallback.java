/*
 * Callback with one no-argument method that signals readiness.
 */
package app.consent;

public interface ReadyCallback {
    void onReady();
}
