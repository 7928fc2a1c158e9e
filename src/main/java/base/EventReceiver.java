package base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.converter2.IntentListener;

/**
 * A broadcast receiver that hands every intent it gets to its listener.
 */
public final class EventReceiver extends BroadcastReceiver {
    public final IntentListener listener;

    public EventReceiver(IntentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without a listener, broadcasts are dropped without error.
        if (listener != null) {
            listener.onIntent(intent);
        }
    }
}
