/*
 * One Runnable class in which kind, fixed at construction, selects an unrelated job that reads
 * payload and owner through kind-specific casts. The jobs are: deleting image documents and their
 * list entries, deleting one document, marking a batch conversion failed, reloading the favourites
 * list into LiveData, loading the list of .jxl images, handing an item to a dispatcher, and
 * draining a task queue. The two constructors take the same values in different orders, so each
 * caller must follow the order of the constructor it calls.
 */
package app.converter2;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.lifecycle.MutableLiveData;

import crashlytics.support.ContentCallback;
import app.util.FileUtils;

import resources.ResourceHandle;

import viewmodel.AppContext;

import dispatch.TaskNode;

import app.convert.ui.ProgressHelper;

import report.CoroutineLauncher;

import kotlin.coroutines.EmptyCoroutineContext;

import androidx.documentfile.provider.DocumentFile;

import query.QueryArgs;


import gallery.ImageList;

import sorting.SortField;
import sorting.SortOrder;

import app.analytics.Analytics;
import runtime.Dispatcher;
import runtime.DispatchTarget;
import runtime.TaskQueue;

import model.ImageItem;
import model.ConvertedItem;

import work.DispatchItem;

import zalbezo.jpeg.xl.image.viewer.converter.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class MultiTask implements Runnable {
    public final int kind;
    /**
     * Not final because the queue-draining kind replaces it with each next task.
     */
    public Object payload;
    /**
     * Its type depends on kind: a Context, a ConversionState, an AppContext, a DispatchItem or a
     * TaskNode.
     */
    public final Object owner;

    public MultiTask(Object payload, int kind, Object owner) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
    }

    @Override
    public final void run() {
        DocumentFile documentFile;
        switch (this.kind) {
            case 0:
                Iterator it = ((ArrayList) this.payload).iterator();
                while (it.hasNext()) {
                    ImageItem imageItem = (ImageItem) it.next();
                    Context context = (Context) this.owner;
                    // Each item's path is parsed as a URI. A failed delete is ignored, and the
                    // list entry is removed only if the document no longer exists, so an item that
                    // survives deletion stays listed.
                    documentFile = DocumentFile.fromSingleUri(context, Uri.parse(imageItem.path));
                    try {
                        documentFile.delete();
                    } catch (Exception ignored) {
                    }
                    if (!documentFile.exists()) {
                        FileUtils.removeEntry(context, imageItem.path);
                    }
                }
                break;
            case 1:
                DocumentFile file = DocumentFile.fromSingleUri((Context) this.owner, (Uri) this.payload);
                // Only an existing document is deleted; a failure is logged and otherwise ignored.
                if (file.exists()) {
                    try {
                        file.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 2:
                // Shows the failure message on any open progress dialog, clears done and closes
                // the resource handle passed as payload.
                ConversionState conversionState = (ConversionState) this.owner;
                ProgressHelper progressHelper = conversionState.progressDialog;
                if (progressHelper != null) {
                    progressHelper.setMessage(conversionState.activity.getString(R.string.failed));
                }
                conversionState.done = false;
                ((ResourceHandle) this.payload).close();
                break;
            case 3:
                ArrayList items = new ArrayList();
                Context context = (Context) this.owner;
                // Reversed before use, so the stored records are shown back to front.
                List<String> records = FileUtils.loadFavourites(context);
                Collections.reverse(records);
                Analytics.logCount(records.size(), context, "favourite_update");
                for (String record : records) {
                    if (!record.isEmpty()) {
                        // Each record holds five fields joined by the separator: path, name, time
                        // in milliseconds, size and extension. A record with fewer fields throws
                        // here, and a time that is not a number throws at parseLong.
                        String path = record.split("_exampledev")[0];
                        String name = record.split("_exampledev")[1];
                        String date = FileUtils.formatDate(Long.parseLong(record.split("_exampledev")[2]));
                        String size = record.split("_exampledev")[3];
                        String extension = record.split("_exampledev")[4];
                        boolean isPdf = ".pdf".equalsIgnoreCase(extension);
                        ConvertedItem convertedItem = new ConvertedItem(path, name, date, isPdf, extension, size, record);
                        // An entry whose path is null, or whose document is gone, is removed from
                        // storage; an empty path is skipped without removal.
                        if (path != null) {
                            if (!path.isEmpty()) {
                                if (DocumentFile.fromSingleUri(context, Uri.parse(path)).exists()) {
                                    items.add(convertedItem);
                                } else {
                                    FileUtils.removeEntry(context, record);
                                }
                            }
                        } else {
                            FileUtils.removeEntry(context, record);
                        }
                    }
                }
                // The LiveData is created on first use and filled with postValue from this
                // background thread, which delivers the list on the main thread.
                AppContext appContext = (AppContext) this.payload;
                if (appContext.convertedLiveData == null) {
                    appContext.convertedLiveData = new MutableLiveData<>();
                }
                appContext.convertedLiveData.postValue(items);
                break;
            case 4:
                // On API level R and above, queries MediaStore for .jxl images, newest first, and
                // adds the two bundled samples when their paths are not blank. Below R, the list
                // is built through an asynchronous query instead.
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= Build.VERSION_CODES.R) {
                    AppContext appContext4 = (AppContext) this.owner;
                    Activity activity = (Activity) this.payload;
                    appContext4.getClass();
                    ArrayList images = new ArrayList();
                    Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    if (sdkInt >= Build.VERSION_CODES.Q) {
                        collection = MediaStore.Images.Media.getContentUri("external");
                    }
                    String[] projection = {"_id", "_data", "_size", "date_added", "height", "width", "bucket_display_name", "title"};
                    String[] selectionArgs = {"image/jxl"};
                    Cursor cursor = activity.getContentResolver().query(collection, projection, "MIME_TYPE=?", selectionArgs, "date_added DESC");
                    try {
                        int idColumn = cursor.getColumnIndexOrThrow("_id");
                        int sizeColumn = cursor.getColumnIndexOrThrow("_size");
                        int dateAddedColumn = cursor.getColumnIndexOrThrow("date_added");
                        int bucketColumn = cursor.getColumnIndexOrThrow("bucket_display_name");
                        int titleColumn = cursor.getColumnIndexOrThrow("title");
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(idColumn);
                            int dateAdded = cursor.getInt(dateAddedColumn);
                            String bucket = cursor.getString(bucketColumn);
                            String title = cursor.getString(titleColumn);
                            // Each item's URI is built from the row id on the external images
                            // collection, and the item is marked as not being a plain file.
                            Uri itemUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                            ImageItem item = new ImageItem(String.valueOf(itemUri), 0L);
                            item.isFile = false;
                            images.add(item);
                        }
                        String sample1Path = AppContext.samplePath(activity, "sample_1.jxl");
                        String sample2Path = AppContext.samplePath(activity, "sample_2.jxl");
                        if (!sample1Path.trim().isEmpty()) {
                            // Samples are exposed through the app's FileProvider authority, the
                            // package name plus .provider, so they can be read as content URIs.
                            Uri sample1Uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(sample1Path));
                            ImageItem sample1 = new ImageItem(String.valueOf(sample1Uri), 0L);
                            sample1.isFile = false;
                            images.add(sample1);
                        }
                        if (!sample2Path.trim().isEmpty()) {
                            Uri sample2Uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(sample2Path));
                            ImageItem sample2 = new ImageItem(String.valueOf(sample2Uri), 0L);
                            sample2.isFile = false;
                            images.add(sample2);
                        }
                        if (appContext4.imagesLiveData == null) {
                            appContext4.imagesLiveData = new MutableLiveData<>();
                        }
                        appContext4.imagesLiveData.postValue(images);
                    } catch (Throwable error) {
                        // On any error the cursor is closed, a failure while closing is attached
                        // as suppressed, and the original error is rethrown; on success the cursor
                        // is closed after the block.
                        if (cursor != null) {
                            try {
                                cursor.close();
                            } catch (Throwable closeError) {
                                error.addSuppressed(closeError);
                            }
                        }
                        throw error;
                    }
                    cursor.close();
                } else {
                    AppContext viewModel = (AppContext) this.owner;
                    Activity host = (Activity) this.payload;
                    viewModel.getClass();
                    ImageList imageList = new ImageList();
                    SortField sortField = SortField.DATE;
                    SortOrder sortOrder = SortOrder.ASCENDING;
                    ProgressHelper progress = new ProgressHelper(viewModel, host);
                    // The query runs on the background pool, sorted by date ascending, with a
                    // ContentCallback holding the same list, the activity and the progress helper
                    // as its completion callback.
                    BackgroundExecutor.runAsync(new QueryArgs(imageList, host, "", sortField, sortOrder, 6), new ContentCallback(imageList, host, progress, 18, 0));
                }
                break;
            case 5:
                // Hands the dispatch item held in owner to the payload, which must be a
                // DispatchTarget as well as a Dispatcher.
                Dispatcher dispatcher = (Dispatcher) this.payload;
                ((DispatchTarget) dispatcher).handle((DispatchItem) this.owner);
                break;
            default:
                TaskNode taskNode;
                TaskQueue taskQueue;
                int runCount = 0;
                // Runs queued tasks one after another; after 16 in a row it hands itself back to the queue if asked to.
                while (true) {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable error) {
                        // A task that throws is passed to the coroutine exception handler, and the
                        // loop goes on to the next task.
                        CoroutineLauncher.handleException(EmptyCoroutineContext.INSTANCE, error);
                    }
                    taskNode = (TaskNode) this.owner;
                    Runnable runnable = taskNode.nextTask();
                    if (runnable == null) {
                        return;
                    }
                    this.payload = runnable;
                    // runCount counts the tasks completed in this run. The 16th task brings it to
                    // 16 and fails the test, so from then on needsDispatch is checked after every
                    // further task.
                    if (++runCount < 16) {
                        continue;
                    }
                    taskQueue = taskNode.dispatcher;
                    if (taskQueue.needsDispatch()) {
                        break;
                    }
                }
                // This same runnable is passed back with payload already set to the next task, so
                // that task runs first when the queue resumes it.
                taskQueue.dispatch(taskNode, this);
                break;
        }
    }

    public MultiTask(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }
}
