package i3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import app.converter2.NotificationUtils;

/**
 * Registers a receiver for the app's own broadcasts; from API 33 the export flag must be given,
 * which NotificationUtils.registerReceiver does.
 */
public final class ReceiverCompat {
    /**
     * Static helper only; it is never instantiated.
     */
    private ReceiverCompat() {
    }

    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // All registration goes through one place, so the API 33 export flag is always set.
        NotificationUtils.registerReceiver(context, receiver, filter);
    }
}
