package app.converter2;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.lifecycle.c0_2;

import crashlytics.support.ContentCallback;
import app.util.FileUtils;

import resources.ResourceHandle;

import viewmodel.AppContext;

import dispatch.TaskNode;

import app.convert.ui.ProgressHelper;

import report.CoroutineLauncher;

import logging.LogTags;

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

/**
 * A Runnable whose behaviour depends on kind; payload and owner are cast differently for each
 * kind.
 */
public final class MultiTask implements Runnable {
    public final int kind;
    public Object payload;
    public final Object owner;

    public MultiTask(Object obj, int i2, Object obj2) {
        this.kind = i2;
        this.payload = obj;
        this.owner = obj2;
    }

    @Override
    public final void run() {
        DocumentFile documentFile;
        switch (this.kind) {
            case 0:
                // Kind 0 deletes every listed item; a failed delete is ignored and the entry is
                // removed only if the file is gone.
                Iterator it = ((ArrayList) this.payload).iterator();
                while (it.hasNext()) {
                    ImageItem imageItem = (ImageItem) it.next();
                    Context context = (Context) this.owner;
                    documentFile = DocumentFile.fromSingleUri(context, Uri.parse(imageItem.path));
                    try {
                        documentFile.delete();
                    } catch (Exception e11) {
                    }
                    if (!documentFile.exists()) {
                        FileUtils.removeEntry(context, imageItem.path);
                    }
                }
                break;
            case 1:
                // Kind 1 deletes a single URI; errors are only logged.
                DocumentFile documentFile2 = DocumentFile.fromSingleUri((Context) this.owner, (Uri) this.payload);
                if (documentFile2.exists()) {
                    try {
                        documentFile2.delete();
                    } catch (Exception e12) {
                        e12.printStackTrace();
                    }
                }
                break;
            case 2:
                // Kind 2 marks the conversion as failed and closes the resource given as the
                // payload.
                ConversionState conversionState = (ConversionState) this.owner;
                ProgressHelper progressHelper = conversionState.progressDialog;
                if (progressHelper != null) {
                    progressHelper.setMessage(conversionState.activity.getString(R.string.failed));
                }
                conversionState.done = false;
                ((ResourceHandle) this.payload).close();
                break;
            case 3:
                // Kind 3 reloads favourites, newest first, and drops records whose file no longer
                // exists.
                ArrayList arrayList = new ArrayList();
                Context context3 = (Context) this.owner;
                List<String> records = FileUtils.loadFavourites(context3);
                Collections.reverse(records);
                Analytics.logCount(records.size(), context3, "favourite_update");
                for (String str : records) {
                    if (!str.isEmpty()) {
                        // Each record holds at least five fields joined by "_exampledev": uri,
                        // name, time in millis, a fourth field and the extension.
                        String str2 = str.split("_exampledev")[0];
                        String str3 = str.split("_exampledev")[1];
                        // A record with fewer fields or a time that is not a number throws and
                        // ends the whole reload.
                        String date = FileUtils.formatDate(Long.parseLong(str.split("_exampledev")[2]));
                        String str4 = str.split("_exampledev")[3];
                        String str5 = str.split("_exampledev")[4];
                        boolean zEqualsIgnoreCase = ".pdf".equalsIgnoreCase(str5);
                        ConvertedItem convertedItem = new ConvertedItem(str2, str3, date, zEqualsIgnoreCase, str5, str4, str);
                        // An empty uri is skipped but stays stored; only a null uri or a missing
                        // file removes the record.
                        if (str2 != null) {
                            if (!str2.isEmpty()) {
                                if (DocumentFile.fromSingleUri(context3, Uri.parse(str2)).exists()) {
                                    arrayList.add(convertedItem);
                                } else {
                                    FileUtils.removeEntry(context3, str);
                                }
                            }
                        } else {
                            FileUtils.removeEntry(context3, str);
                        }
                    }
                }
                AppContext appContext = (AppContext) this.payload;
                if (appContext.convertedLiveData == null) {
                    appContext.convertedLiveData = new c0_2();
                }
                appContext.convertedLiveData.f(arrayList);
                break;
            case 4:
                int i2 = Build.VERSION.SDK_INT;
                // Kind 4 on API 30 and up queries MediaStore for image/jxl, newest first; older
                // versions use the async gallery query.
                if (i2 >= Build.VERSION_CODES.R) {
                    AppContext appContext4 = (AppContext) this.owner;
                    Activity activity2 = (Activity) this.payload;
                    appContext4.getClass();
                    ArrayList arrayList2 = new ArrayList();
                    Uri uriContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    if (i2 >= Build.VERSION_CODES.Q) {
                        uriContentUri = MediaStore.Images.Media.getContentUri("external");
                    }
                    String[] strArr = {"_id", "_data", "_size", "date_added", "height", "width", "bucket_display_name", "title"};
                    String[] strArr2 = {"image/jxl"};
                    // If the query returns null, the first cursor call throws; the catch then
                    // rethrows without closing.
                    Cursor cursorQuery = activity2.getContentResolver().query(uriContentUri, strArr, "MIME_TYPE=?", strArr2, "date_added DESC");
                    try {
                        int columnIndexOrThrow = cursorQuery.getColumnIndexOrThrow("_id");
                        int columnIndexOrThrow2 = cursorQuery.getColumnIndexOrThrow("_size");
                        int columnIndexOrThrow3 = cursorQuery.getColumnIndexOrThrow("date_added");
                        int columnIndexOrThrow4 = cursorQuery.getColumnIndexOrThrow("bucket_display_name");
                        int columnIndexOrThrow5 = cursorQuery.getColumnIndexOrThrow("title");
                        while (cursorQuery.moveToNext()) {
                            long j2 = cursorQuery.getLong(columnIndexOrThrow);
                            int i10 = cursorQuery.getInt(columnIndexOrThrow3);
                            String string = cursorQuery.getString(columnIndexOrThrow4);
                            String string2 = cursorQuery.getString(columnIndexOrThrow5);
                            // Item URIs are built from the external content URI plus the row id,
                            // whichever URI the query used.
                            Uri uriWithAppendedId = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, j2);
                            ImageItem imageItem2 = new ImageItem(String.valueOf(uriWithAppendedId), 0L);
                            imageItem2.isFile = false;
                            arrayList2.add(imageItem2);
                        }
                        String strC = AppContext.samplePath(activity2, "sample_1.jxl");
                        String strC2 = AppContext.samplePath(activity2, "sample_2.jxl");
                        // The bundled samples are added after the media results, and only when
                        // their path is not blank.
                        if (!strC.trim().isEmpty()) {
                            Uri uriB = FileProvider.getUriForFile(activity2, activity2.getPackageName() + ".provider", new File(strC));
                            ImageItem imageItem3 = new ImageItem(String.valueOf(uriB), 0L);
                            imageItem3.isFile = false;
                            arrayList2.add(imageItem3);
                        }
                        if (!strC2.trim().isEmpty()) {
                            Uri uriB2 = FileProvider.getUriForFile(activity2, activity2.getPackageName() + ".provider", new File(strC2));
                            ImageItem imageItem4 = new ImageItem(String.valueOf(uriB2), 0L);
                            imageItem4.isFile = false;
                            arrayList2.add(imageItem4);
                        }
                        if (appContext4.imagesLiveData == null) {
                            appContext4.imagesLiveData = new c0_2();
                        }
                        appContext4.imagesLiveData.f(arrayList2);
                    } catch (Throwable th) {
                        if (cursorQuery != null) {
                            try {
                                cursorQuery.close();
                            } catch (Throwable th2) {
                                th.addSuppressed(th2);
                            }
                        }
                        throw th;
                    }
                    cursorQuery.close();
                } else {
                    AppContext appContext5 = (AppContext) this.owner;
                    Activity activity3 = (Activity) this.payload;
                    appContext5.getClass();
                    ImageList imageList = new ImageList();
                    SortField sortField = SortField.DATE;
                    SortOrder sortOrder = SortOrder.ASCENDING;
                    ProgressHelper progressHelper2 = new ProgressHelper(appContext5, activity3);
                    BackgroundExecutor.runAsync(new QueryArgs(imageList, activity3, "", sortField, sortOrder, 6), new ContentCallback(imageList, activity3, progressHelper2, 18, 0));
                }
                break;
            case 5:
                // Kind 5 passes the item to the dispatcher.
                Dispatcher dispatcher = (Dispatcher) this.payload;
                ((DispatchTarget) dispatcher).handle((DispatchItem) this.owner);
                break;
            default:
                TaskNode taskNode;
                TaskQueue taskQueue;
                int i12 = 0;
                // Runs queued tasks one after another; after 16 in a row it hands itself back to the queue if asked to.
                while (true) {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable th3) {
                        // A failing task is reported and the loop goes on with the next one.
                        CoroutineLauncher.handleException(LogTags.DEFAULT, th3);
                    }
                    taskNode = (TaskNode) this.owner;
                    Runnable runnable = taskNode.nextTask();
                    if (runnable == null) {
                        return;
                    }
                    this.payload = runnable;
                    if (++i12 < 16) {
                        continue;
                    }
                    taskQueue = taskNode.dispatcher;
                    // After 16 tasks the loop yields only if the queue asks for dispatch;
                    // otherwise it keeps draining.
                    if (taskQueue.needsDispatch()) {
                        break;
                    }
                }
                taskQueue.dispatch(taskNode, this);
                break;
        }
    }

    /**
     * Same as the other constructor but with owner and payload given in reverse order.
     */
    public MultiTask(Object obj, Object obj2, int i2) {
        this.kind = i2;
        this.owner = obj;
        this.payload = obj2;
    }
}
