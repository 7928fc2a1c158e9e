package b1;

import androidx.activity.OnBackPressedCallback;

import viewmodel.AppContext;

import zalbezo.jpeg.xl.image.viewer.converter.MainActivity;

/**
 * Back on the main screen: ends selection mode when it is on, else closes the screen.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final MainActivity activity;

    // Kind 3 is its only kind, so it is not kept.
    public BackPressedCallback(MainActivity activity, boolean enabled, int kind) {
        // While disabled, back presses pass to other callbacks.
        super(enabled);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        // thumbnailCache may be null before the list exists. Back then just closes the screen.
        if (AppContext.thumbnailCache != null && AppContext.thumbnailCache.selectionMode) {
            AppContext.thumbnailCache.cancelAll();
        } else {
            activity.finish();
        }
    }
}
