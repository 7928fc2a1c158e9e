package zalbezo.jpeg.xl.image.viewer.converter;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

/**
 * Registers a back callback that lives as long as the activity's lifecycle.
 */
public final class BackPressHelper {
    private BackPressHelper() {
    }

    public static void register(ComponentActivity activity, OnBackPressedCallback callback) {
        // With the activity as owner, the callback is removed when the activity is destroyed.
        activity.getOnBackPressedDispatcher().addCallback(activity, callback);
    }
}
