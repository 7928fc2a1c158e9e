/*
 * Runs one of several unrelated actions picked by kind, casting target to whatever that action
 * needs: showing the keyboard, setting a thread-local flag, starting a job, launching an ad,
 * logging, or scrolling and refreshing screens. Kind 5 builds the image viewer's seven details
 * fields for the current page, from a file path or from a document URI. The default branch is a
 * cleanup loop for a connection pool. It evicts the longest idle connection when due, otherwise
 * sleeps until the next one could expire, and returns once no connections remain.
 */
package app.ui;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.viewpager2.widget.ViewPager2;

import app.converter2.CompletionCallback;

import app.core2.AppTaskRunner;
import app.ui.gallery.ThumbnailLoadListener;

import ads.AdLauncher;

import app.analytics.Analytics;

import concurrent.ThreadFlagHolder;

import connection.PooledConnection;

import androidx.documentfile.provider.DocumentFile;

import zalbezo.jpeg.xl.image.viewer.converter.ImageViewerActivity;
import zalbezo.jpeg.xl.image.viewer.converter.MainActivity;

import app.ui2.ConvertedListFragment;

import async.MainThreadRunnable;

import ioutil.IoUtils;

import java.io.File;
import java.text.SimpleDateFormat;

import jobs.JobHolder;

import model.ImageItem;

import net.IdleConnectionPool;


import viewmodel.AppContext;

import state.AppState;


import app.util.FileUtils;

public final class UiActionRunnable implements Runnable {
    /**
     * Picks the branch in run; 7, 8 and 9 do nothing, and any value outside 0 to 12 runs the
     * connection cleanup loop.
     */
    public final int kind;
    public final Object target;

    public UiActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Shows the soft keyboard for this view.
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                return;
            case 1:
                ((ThreadLocal) ((ThreadFlagHolder) this.target).threadLocal).set(Boolean.TRUE);
                return;
            case 2:
                ((JobHolder) this.target).job.start();
                return;
            case 3:
                AdLauncher.launch(((com.google.ads.mediation.InterstitialShowCallback) this.target).activity);
                return;
            case 4:
                // The AppTaskRunner's delegate must be an Activity for this cast to hold.
                Analytics.logActivity((Activity) ((AppTaskRunner) this.target).delegate);
                return;
            case 5:
                ImageViewerActivity imageViewerActivity = (ImageViewerActivity) this.target;
                // With no image list, or no item at the current page, details keep their previous
                // value.
                if (imageViewerActivity.images == null || imageViewerActivity.images.get(((ViewPager2) imageViewerActivity.binding.viewPager).getCurrentItem()) == null) {
                    return;
                }
                // isFile chooses between reading a plain file path and resolving a document URI.
                if (((ImageItem) imageViewerActivity.images.get(((ViewPager2) imageViewerActivity.binding.viewPager).getCurrentItem())).isFile) {
                    ImageViewerActivity viewerActivity = imageViewerActivity.activity;
                    String path = ((ImageItem) imageViewerActivity.images.get(((ViewPager2) imageViewerActivity.binding.viewPager).getCurrentItem())).path;
                    // The seven fields are name, size, type, modified time, width, height and
                    // ratio; they stay null if the path is null or the file is missing, and the
                    // array still replaces details.
                    String[] fileDetails = new String[7];
                    if (path != null) {
                        File file = new File(path);
                        if (file.exists()) {
                            // Defaults to {0, 0}, so an image whose size cannot be read shows
                            // width 0, height 0 and ratio "0 : 0".
                            int[] ratio = new int[2];
                            Size imageSize = FileUtils.getImageSize(viewerActivity, file.getAbsolutePath(), false);
                            if (imageSize != null) {
                                ratio = FileUtils.getAspectRatio(imageSize.getWidth(), imageSize.getHeight());
                            } else {
                                imageSize = new Size(0, 0);
                            }
                            String extension = FileUtils.getExtension(file.getName());
                            fileDetails[0] = file.getName();
                            fileDetails[1] = FileUtils.formatSize(file.length());
                            fileDetails[2] = FileUtils.getTypeName(extension);
                            // A lastModified of 0 means the time is unknown, so the field is left
                            // empty instead of showing the epoch.
                            if (file.lastModified() == 0) {
                                fileDetails[3] = "";
                            } else {
                                // A new SimpleDateFormat is built on each call, using the default
                                // locale, a 12-hour clock and an AM/PM marker.
                                fileDetails[3] = new SimpleDateFormat("MMM d, yyyy hh:mm a").format(Long.valueOf(file.lastModified()));
                            }
                            fileDetails[4] = String.valueOf(imageSize.getWidth());
                            fileDetails[5] = String.valueOf(imageSize.getHeight());
                            fileDetails[6] = ratio[0] + " : " + ratio[1];
                        }
                    }
                    imageViewerActivity.details = fileDetails;
                    return;
                }
                // URI branch: the stored path string is parsed as a URI.
                Log.e("eeee", "details from Uri");
                ImageViewerActivity uriViewerActivity = imageViewerActivity.activity;
                Uri uri = Uri.parse(((ImageItem) imageViewerActivity.images.get(((ViewPager2) imageViewerActivity.binding.viewPager).getCurrentItem())).path);
                String[] uriDetails = new String[7];
                if (uri != null) {
                    // Wraps the single URI as a DocumentFile, so name, length and modified time
                    // are read much as for a file.
                    DocumentFile documentEntry = DocumentFile.fromSingleUri(uriViewerActivity, uri);
                    if (documentEntry.exists()) {
                        Size size = FileUtils.getImageSize(uriViewerActivity, String.valueOf(uri), true);
                        // Unlike the file branch, the aspect ratio is always computed here, from 0
                        // by 0 when the size is unknown.
                        if (size == null) {
                            size = new Size(0, 0);
                        }
                        int[] aspectRatio = FileUtils.getAspectRatio(size.getWidth(), size.getHeight());
                        String uriExtension = FileUtils.getExtension(documentEntry.getName());
                        uriDetails[0] = documentEntry.getName();
                        uriDetails[1] = FileUtils.formatSize(documentEntry.length());
                        uriDetails[2] = FileUtils.getTypeName(uriExtension);
                        long lastModified;
                        lastModified = documentEntry.lastModified();
                        if (lastModified == 0) {
                            uriDetails[3] = "";
                        } else {
                            long modifiedTime;
                            modifiedTime = documentEntry.lastModified();
                            uriDetails[3] = new SimpleDateFormat("MMM d, yyyy hh:mm a").format(Long.valueOf(modifiedTime));
                        }
                        uriDetails[4] = String.valueOf(size.getWidth());
                        uriDetails[5] = String.valueOf(size.getHeight());
                        uriDetails[6] = aspectRatio[0] + " : " + aspectRatio[1];
                    }
                }
                imageViewerActivity.details = uriDetails;
                return;
            case 6:
                MainActivity mainActivity = (MainActivity) this.target;
                ViewPager2 viewPager = mainActivity.binding.viewPager;
                if (viewPager != null) {
                    // If page 1 is already showing, only a reload is needed; otherwise the pager
                    // first scrolls there with animation.
                    if (viewPager.getCurrentItem() == 1) {
                        AppContext appContext = mainActivity.viewModel;
                        if (appContext != null) {
                            appContext.reload(mainActivity.activity);
                        }
                    } else {
                        mainActivity.binding.viewPager.setCurrentItem(1, true);
                        mainActivity.viewModel.reload(mainActivity.activity);
                    }
                }
                // Cleared whether or not the pager exists, so a pending refresh is never retried
                // (the notification's: MainActivity.resetNotificationState posts this while it is set).
                AppState.getInstance().notificationPending = false;
                return;
            case 7:
            case 8:
            case 9:
                return;
            case 10:
                // A preview whose load failed stops its spinner.
                ((ThumbnailLoadListener) this.target).hideLoadingView();
                return;
            case 11:
                ((ConvertedListFragment) this.target).binding.recyclerView.scrollToPosition(0);
                return;
            case 12:
                // The third element of the target triple holds the completion callback; when it is
                // null, nothing runs.
                CompletionCallback completionCallback = (CompletionCallback) ((MainThreadRunnable) this.target).third;
                if (completionCallback != null) {
                    completionCallback.onComplete();
                    return;
                }
                return;
            default:
                // Evicts idle connections and sleeps until the next one is due, until nothing is left to watch
                while (true) {
                    IdleConnectionPool pool = (IdleConnectionPool) this.target;
                    long nanoTime = System.nanoTime();
                    long waitNanos;
                    computeWait: {
                        PooledConnection longestIdle;
                        synchronized (pool) {
                            // Starting at Long.MIN_VALUE makes the first idle connection found the
                            // longest so far.
                            long longestIdleDuration = Long.MIN_VALUE;
                            int inUseCount = 0;
                            longestIdle = null;
                            int idleCount = 0;
                            for (PooledConnection connection : pool.connections) {
                                // Connections with active uses count as in use and are never
                                // eviction candidates.
                                if (pool.activeUseCount(connection, nanoTime) > 0) {
                                    inUseCount++;
                                    continue;
                                }
                                idleCount++;
                                long idleDuration = nanoTime - connection.idleAtNanos;
                                if (idleDuration > longestIdleDuration) {
                                    longestIdle = connection;
                                    longestIdleDuration = idleDuration;
                                }
                            }
                            waitNanos = pool.keepAliveNanos;
                            // No eviction while the longest idle time is under the keep-alive and
                            // the idle count is within the limit. For example, a keep-alive of 300
                            // s with a longest idle time of 120 s gives a wait of 180 s.
                            if (longestIdleDuration < waitNanos && idleCount <= pool.maxIdleConnections) {
                                if (idleCount > 0) {
                                    waitNanos -= longestIdleDuration;
                                    break computeWait;
                                }
                                // Only busy connections remain: wait one full keep-alive period
                                // before checking again.
                                if (inUseCount > 0) {
                                    break computeWait;
                                }
                                // Empty pool: the running flag is cleared while the lock is held,
                                // and -1 ends the loop.
                                pool.cleanupRunning = false;
                                waitNanos = -1L;
                                break computeWait;
                            }
                            // Otherwise the longest idle connection is removed while the lock is
                            // held.
                            pool.connections.remove(longestIdle);
                        }
                        // Its socket is closed after the lock is released, and a zero wait makes
                        // the loop check again at once.
                        IoUtils.closeQuietly(longestIdle.socket);
                        waitNanos = 0L;
                    }
                    if (waitNanos == -1L) {
                        return;
                    }
                    if (waitNanos > 0L) {
                        // wait takes millis and extra nanos separately: 1,500,000 ns becomes 1 ms
                        // plus 500,000 ns.
                        long waitMillis = waitNanos / 1000000L;
                        long remainderNanos = waitNanos - 1000000L * waitMillis;
                        synchronized (pool) {
                            try {
                                // wait releases the pool monitor while sleeping; an interrupt just
                                // ends the wait early, and the loop recomputes.
                                pool.wait(waitMillis, (int) remainderNanos);
                            } catch (InterruptedException unused) {
                            }
                        }
                    }
                }
        }
    }
}
