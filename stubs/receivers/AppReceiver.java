// Stand-in for an SDK's BroadcastReceiver type (AdMob's offline-notification receiver, by
// NotificationUtils' other helpers); only NotificationUtils.registerOtherReceiver names it and no
// code registers one, so it adds nothing to BroadcastReceiver.
package receivers;

import android.content.BroadcastReceiver;

public abstract class AppReceiver extends BroadcastReceiver {
}
