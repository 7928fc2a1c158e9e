// Bridge: AndroidX NotificationCompat.Builder; actions is its mActions list, addFlag(mask) its private
// setFlag(mask, true).
package notification;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

public class NotificationBuilder extends NotificationCompat.Builder {
    public final ArrayList<NotificationCompat.Action> actions;
    // The builder's own Notification is package-private, so added flags are kept here until build().
    private int addedFlags;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
        actions = mActions;
    }

    public final void addFlag(int mask) {
        addedFlags |= mask;
    }

    @Override
    public Notification build() {
        Notification notification = super.build();
        notification.flags |= addedFlags;
        return notification;
    }
}
