package zalbezo.jpeg.xl.image.viewer.converter.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import java.util.ArrayList;

import app.converter2.ConvertTask;
import app.converter2.IntentListener;
import app.converter2.NotificationUtils;
import app.util.ViewUtils;
import base.EventReceiver;
import host.FragmentHost;
import model.ConversionRequest;
import notification.NotificationBuilder;
import state.AppState;

import zalbezo.jpeg.xl.image.viewer.converter.R;

/**
 * The foreground service that converts a list of images one after another: one ConversionRequest
 * a path, one ConvertTask at a time. ConvertTask.onPostExecute counts each finished job, updates
 * the notification and starts the next; after the last it broadcasts "finished_conversion" and
 * stops the service. A "stop_conversion" broadcast (or the stopped flag) ends the run before the
 * next job.
 */
public class ImageConversionService extends Service implements IntentListener {
    public static final String CHANNEL_ID = "exampleHeicImageViewer";

    /** Set by the progress dialog's stop; read between jobs. */
    public static volatile boolean stopped;

    public ImageConversionService service;
    public int convertedCount;
    public int totalCount;
    /** Jobs of this run that showed the failure toast; the final message leaves them out. */
    public int failedCount;
    /**
     * The ongoing notification is 101; done notifications use 102 and up, so they never collide.
     */
    public final int foregroundId = 101;
    public int doneId = 102;
    public NotificationManager notificationManager;
    public NotificationBuilder notificationBuilder;
    public ArrayList jobs;
    public ConvertTask converter;
    public FragmentHost onFinished;
    public boolean started;
    public EventReceiver stopReceiver;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        service = this;
        // A null intent starts nothing and leaves any run as it is.
        if (intent == null) {
            return START_NOT_STICKY;
        }
        ArrayList<String> paths = intent.getStringArrayListExtra("image_list");
        boolean fromUri = intent.getBooleanExtra("from_uri", false);
        String format = intent.getStringExtra("image_format");
        ArrayList<ConversionRequest> requests = new ArrayList<>();
        if (paths != null) {
            for (String path : paths) {
                // ".jxl" is the converter's "to JXL" direction, with the encoder options it sent.
                if (".jxl".equals(format)) {
                    // Missing extras fall back to quality 75, effort 7, distance 0 and decode
                    // speed 0.
                    requests.add(new ConversionRequest(path, fromUri, intent.getIntExtra("quality", 75), intent.getIntExtra("effort", 7), intent.getFloatExtra("distance", 0f), intent.getIntExtra("decode_speed", 0)));
                } else {
                    // A missing format falls back to ".png".
                    requests.add(new ConversionRequest(path, fromUri, format == null ? ".png" : format));
                }
            }
        }
        // A run already going takes the new images after its own; ConvertTask reads the total.
        if (started) {
            jobs.addAll(requests);
            totalCount = jobs.size();
            return START_NOT_STICKY;
        }
        jobs = requests;
        totalCount = jobs.size();
        convertedCount = 0;
        failedCount = 0;
        notificationManager = getSystemService(NotificationManager.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(NotificationUtils.createAppChannel(getString(R.string.app_name)));
        }
        // Each run posts its done notification under its own id, so earlier ones stay in the tray
        // until MainActivity clears them.
        AppState state = AppState.getInstance();
        // For example, with notificationCount at 2 this run's done id is 104.
        doneId = 102 + state.notificationCount;
        state.notificationCount++;
        state.notificationPending = true;
        // setPackage keeps the stop broadcast inside this app.
        Intent stopIntent = new Intent("stop_conversion").setPackage(getPackageName());
        PendingIntent stopAction = PendingIntent.getBroadcast(this, 0, stopIntent, PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder = new NotificationBuilder(this, CHANNEL_ID);
        notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(getText(R.string.app_name))
                .setContentText(progressText())
                .addAction(0, getText(R.string.stop), stopAction);
        // Called even for an empty list, because a service started as foreground must call
        // startForeground before it stops.
        startForeground(foregroundId, notificationBuilder.build());
        stopReceiver = ViewUtils.createReceiver(this);
        // From API 33 it must be registered as not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NotificationUtils.registerServiceReceiver(this, stopReceiver, new IntentFilter("stop_conversion"));
        } else {
            registerReceiver(stopReceiver, new IntentFilter("stop_conversion"));
        }
        // An empty list stops right after going foreground.
        if (totalCount == 0) {
            stopRun();
            return START_NOT_STICKY;
        }
        onFinished = new FragmentHost(this, 9);
        converter = new ConvertTask(this, (ConversionRequest) jobs.get(0), onFinished);
        converter.execute(new String[0]);
        // Set after the first job starts; sendProgress broadcasts only while started is true.
        started = true;
        sendProgress();
        return START_NOT_STICKY;
    }

    /** "Converting image (n/total)" for the job now running. */
    public final String progressText() {
        // For example, 2 done of 5 gives "(3/5)".
        return getText(R.string.converting_image) + " (" + (convertedCount + 1) + "/" + totalCount + ")";
    }

    /**
     * Called between jobs: a stop request ends the run here (no next job is started, since
     * converter is cleared); otherwise the screens get the progress message.
     */
    public final void sendProgress() {
        if (stopped) {
            stopRun();
            return;
        }
        if (started) {
            Intent intent = new Intent("converting");
            intent.putExtra("converting_message", progressText());
            sendBroadcast(intent);
        }
    }

    /** The "stop_conversion" broadcast. */
    @Override
    public final void onIntent(Intent intent) {
        // Only sets the flag; the current job finishes, and sendProgress ends the run before the
        // next one.
        stopped = true;
    }

    public final void stopRun() {
        converter = null;
        started = false;
        // What was converted before the stop is in the converted list.
        AppState.getInstance().pendingRefresh = true;
        if (notificationManager != null) {
            // The ongoing notification is removed before the service leaves the foreground.
            notificationManager.cancel(foregroundId);
        }
        stopForeground(STOP_FOREGROUND_REMOVE);
        stopSelf();
    }

    @Override
    public void onDestroy() {
        if (stopReceiver != null) {
            unregisterReceiver(stopReceiver);
            // Cleared so a second call does not unregister the receiver twice.
            stopReceiver = null;
        }
        super.onDestroy();
    }
}
