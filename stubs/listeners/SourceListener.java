// Stand-in for Firebase components' DeferredHandler lambdas (kind 1: Crashlytics' analytics proxy). When
// analytics becomes available its event receiver is attached to the proxy's listener (an AppTaskRunner
// whose onAnalyticsEvent hands events to its delegate).
package listeners;

import android.util.Log;

import app.core2.AppTaskRunner;

import crashlytics.support.ContentCallback;

import events.EventReceiver;

public final class SourceListener {
    public final Object owner;
    public final int kind;

    public SourceListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onAvailable(Object value) {
        switch (this.kind) {
            case 1:
            default:
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", "AnalyticsConnector now available.", null);
                }
                AppTaskRunner listener = (AppTaskRunner) ((ContentCallback) this.owner).primary;
                if (value instanceof EventReceiver) {
                    listener.delegate = value;
                }
                break;
        }
    }
}
