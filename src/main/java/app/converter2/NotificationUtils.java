/*
 * Static helpers for notification channels and for registering broadcast receivers that other apps
 * cannot reach, plus one media seek helper. The channel helpers build or look up channels by fixed
 * ids, and every receiver registration uses RECEIVER_NOT_EXPORTED.
 */
package app.converter2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.MediaPlayer;

import zalbezo.jpeg.xl.image.viewer.converter.services.ImageConversionService;

import base.EventReceiver;

import receivers.AppReceiver;

public abstract class NotificationUtils {
    /**
     * Builds the channel object under a fixed id with the given importance; it must still be
     * created through NotificationManager before notifications can use it.
     */
    public static NotificationChannel createOfflineChannel(int importance) {
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", importance);
    }

    public static NotificationChannel getOfflineChannel(NotificationManager notificationManager) {
        // Returns null when no channel with that id has been created.
        return notificationManager.getNotificationChannel("offline_notification_channel");
    }

    public static NotificationChannel createAppChannel(String name) {
        return new NotificationChannel("exampleHeicImageViewer", name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void ensureChannels() {
    }

    public static void hideBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // Not exported, so other apps cannot send to it.
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerAppReceiver(Context appCompatActivity, EventReceiver r, IntentFilter filter) {
        appCompatActivity.registerReceiver(r, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerOtherReceiver(Context ctx, AppReceiver p, IntentFilter intentFilter) {
        ctx.registerReceiver(p, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void seekPlayer(MediaPlayer mp, long time) {
        // SEEK_CLOSEST moves to the frame closest to the given time in milliseconds, which need
        // not be a sync frame.
        mp.seekTo(time, MediaPlayer.SEEK_CLOSEST);
    }

    public static void registerServiceReceiver(ImageConversionService service, EventReceiver r, IntentFilter filter) {
        service.registerReceiver(r, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
