/*
 * Converts one image per task on a background thread, either encoding to .jxl bytes or decoding to
 * a bitmap saved as PNG, JPEG or WEBP. The result is written to a newly created output URI and
 * recorded in the app's file list. Completion runs on the main thread and drives the job queue of
 * the conversion service, reached through the static serviceHolder. After each job it raises the
 * converted count, updates the progress notification and starts the next job's task. After the
 * last job it broadcasts the result, posts a finished notification and stops the service.
 */
package app.converter2;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import notification.NotificationBuilder;

import app.util.FileUtils;

import zalbezo.jpeg.xl.image.viewer.converter.R;
import zalbezo.jpeg.xl.image.viewer.converter.services.ImageConversionService;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import jxl.JxlConverter;

import androidx.documentfile.provider.DocumentFile;


import host.FragmentHost;

import model.ConversionRequest;

import state.AppState;

import text.TextFormat;

public final class ConvertTask extends AsyncTask<String, Void, String> {
    public final Context context;
    public final ConversionRequest request;
    /**
     * Static, so every task shares the last holder passed to a constructor; ConversionFailedToast
     * and onPostExecute both reach the service through it.
     */
    public static FragmentHost serviceHolder;

    public ConvertTask(Context context, ConversionRequest conversionRequest, FragmentHost fragmentHost) {
        this.context = context;
        this.request = conversionRequest;
        serviceHolder = fragmentHost;
    }

    /**
     * Builds an output base name from a file path: the file's name without its last extension if
     * the file exists, otherwise a timestamped fallback. For example, /x/cat.photo.png gives
     * cat.photo.
     */
    public static String defaultName(String uriString) {
        String nameFromUri = "JPEG_XL_CON_" + System.currentTimeMillis();
        File file = new File(uriString);
        if (file.exists()) {
            nameFromUri = file.getName();
            if (nameFromUri != null && nameFromUri.contains(".")) {
                nameFromUri = nameFromUri.substring(0, nameFromUri.lastIndexOf("."));
            }
        }
        return nameFromUri;
    }

    /**
     * Records an existing output with its name, its length as a string and its extension; an empty
     * URI or a missing document is skipped.
     */
    public static void registerFile(Context context, String uriString, String extension) {
        if (uriString.isEmpty()) {
            return;
        }
        DocumentFile documentFile = DocumentFile.fromSingleUri(context, Uri.parse(uriString));
        if (documentFile.exists()) {
            FileUtils.recordFile(context, uriString, documentFile.getName(), String.valueOf(documentFile.length()), extension);
        }
    }

    @Override
    public final void onPreExecute() {
    }

    public final void saveBytes(byte[] bytes) throws IOException {
        // If the encoder returns null, this shows the failure toast with kind 1 and writes
        // nothing.
        if (bytes == null) {
            new Handler(Looper.getMainLooper()).post(new ConversionFailedToast(this, 1));
            return;
        }
        ConversionRequest conversionRequest = this.request;
        boolean fromDocument = conversionRequest.fromDocument;
        String source = conversionRequest.source;
        // Encoded output adds an underscore and the current time in milliseconds to the base name,
        // so cat becomes cat_ followed by that number.
        String outputName = (fromDocument ? nameFromUri(source) : defaultName(source)) + "_" + System.currentTimeMillis();
        Context context = this.context;
        Uri outputUri = com.bumptech.glide.OutputFiles.create(context, outputName, ".jxl");
        // When no output URI is created nothing is written, and the failure toast shows.
        if (outputUri == null) {
            new Handler(Looper.getMainLooper()).post(new ConversionFailedToast(this, 1));
            return;
        }
        OutputStream out = context.getContentResolver().openOutputStream(outputUri);
        // Closed also when the write fails.
        try {
            out.write(bytes);
            out.flush();
        } finally {
            out.close();
        }
        // Reached only after the stream closes without error; an IOException skips this and goes
        // to the catch in doInBackground.
        registerFile(context, String.valueOf(outputUri), ".jxl");
    }

    /**
     * Same naming rule as defaultName but for a document URI: the display name without its last
     * extension if the document exists, otherwise the timestamped fallback.
     */
    public final String nameFromUri(String uriString) {
        String nameFromUri = "JPEG_XL_CON_" + System.currentTimeMillis();
        DocumentFile documentFile = DocumentFile.fromSingleUri(this.context, Uri.parse(uriString));
        if (documentFile.exists()) {
            nameFromUri = documentFile.getName();
            if (nameFromUri != null && nameFromUri.contains(".")) {
                nameFromUri = nameFromUri.substring(0, nameFromUri.lastIndexOf("."));
            }
        }
        return nameFromUri;
    }

    public final void saveBitmap(Bitmap bitmap) throws IOException {
        if (bitmap == null) {
            new Handler(Looper.getMainLooper()).post(new ConversionFailedToast(this, 0));
            return;
        }
        ConversionRequest conversionRequest = this.request;
        boolean fromDocument = conversionRequest.fromDocument;
        String source = conversionRequest.source;
        // Bitmap output uses the bare base name with the request's extension, unlike encoded
        // output, which also gets a timestamp.
        String outputName = fromDocument ? nameFromUri(source) : defaultName(source);
        Context context = this.context;
        String extension = this.request.extension;
        Uri outputUri = com.bumptech.glide.OutputFiles.create(context, outputName, extension);
        // A null URI throws here, and doInBackground shows the failure toast.
        OutputStream out = context.getContentResolver().openOutputStream(outputUri);
        // Every format is written at quality 100. Any extension other than .png, .jpeg or .webp,
        // including .jpg, is written as PNG under that extension.
        switch (extension) {
            case ".png":
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                break;
            case ".jpeg":
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                break;
            case ".webp":
                bitmap.compress(Bitmap.CompressFormat.WEBP, 100, out);
                break;
            default:
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                break;
        }
        // Closed also when the write fails.
        try {
            // compress has already written the image to the stream, so only flushing remains here.
            out.flush();
        } finally {
            out.close();
        }
        registerFile(context, String.valueOf(outputUri), extension);
    }

    /**
     * Picks one of four paths from fromDocument and toJxl. Encoding makes the same call for both
     * kinds of source, while decoding reads a URI for documents and a file path otherwise. The
     * varargs params are never read, and every path returns null.
     */
    @Override
    public final String doInBackground(String... params) {
        byte[] encoded;
        try {
            ConversionRequest conversionRequest = this.request;
            boolean fromDocument = conversionRequest.fromDocument;
            Context context = this.context;
            String source = conversionRequest.source;
            if (fromDocument) {
                if (conversionRequest.toJxl) {
                    encoded = JxlConverter.encode(context, source, conversionRequest.quality, conversionRequest.effort, conversionRequest.distance, conversionRequest.decodeSpeed);
                    saveBytes(encoded);
                    return null;
                }
                saveBitmap(JxlConverter.decodeUri(context, source));
                return null;
            }
            if (conversionRequest.toJxl) {
                encoded = JxlConverter.encode(context, source, conversionRequest.quality, conversionRequest.effort, conversionRequest.distance, conversionRequest.decodeSpeed);
                saveBytes(encoded);
                return null;
            }
            saveBitmap(JxlConverter.decodeFile(context, source));
            return null;
        } catch (Exception e) {
            // Any exception, including one from a null output URI or a failed write, is logged and
            // turned into a failure toast; the method still returns normally, so onPostExecute
            // runs and the queue moves on.
            e.printStackTrace();
            new Handler(Looper.getMainLooper()).post(new ConversionFailedToast(this, 0));
            return null;
        }
    }

    /**
     * Runs on the main thread after each job, whether it succeeded or failed.
     */
    @Override
    public final void onPostExecute(String result) {
        ImageConversionService imageConversionService = (ImageConversionService) serviceHolder.owner;
        int doneCount = imageConversionService.convertedCount + 1;
        imageConversionService.convertedCount = doneCount;
        int totalCount = imageConversionService.totalCount;
        int progressId = imageConversionService.foregroundId;
        // Example: with totalCount 3, the first completion sets doneCount to 1, shows (2/3) and
        // starts the job at index 1; the third completion sets it to 3 and takes the finishing
        // branch.
        if (doneCount < totalCount) {
            String progressText = TextFormat.appendAndBuild(new StringBuilder()
                    .append((Object) imageConversionService.service.getText(R.string.converting_image))
                    .append(" (").append(imageConversionService.convertedCount + 1).append("/"),
                    imageConversionService.totalCount, ")");
            NotificationManager notificationManager = imageConversionService.notificationManager;
            NotificationBuilder notificationBuilder = imageConversionService.notificationBuilder;
            notificationBuilder.setContentText(progressText);
            // Alerts only once while progress is still being updated.
            notificationBuilder.addFlag(Notification.FLAG_ONLY_ALERT_ONCE);
            notificationManager.notify(progressId, notificationBuilder.build());
            try {
                imageConversionService.sendProgress();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The next job is the one at index convertedCount, and it starts only while a
            // converter exists and the job list still has that index.
            if (imageConversionService.converter != null && imageConversionService.jobs != null && imageConversionService.convertedCount < imageConversionService.jobs.size()) {
                imageConversionService.converter = new ConvertTask(imageConversionService.service, (ConversionRequest) imageConversionService.jobs.get(imageConversionService.convertedCount), imageConversionService.onFinished);
                imageConversionService.converter.execute(new String[0]);
                imageConversionService.started = true;
            }
        } else {
            // After the last job: mark the data for refresh, broadcast the number converted (failed
            // jobs left out), post the done notification and stop the service.
            AppState.getInstance().pendingRefresh = true;
            imageConversionService.started = false;
            imageConversionService.sendProgress();
            // With 5 jobs in total and 2 failures, the message reports 3.
            int succeeded = imageConversionService.totalCount - imageConversionService.failedCount;
            Intent intent = new Intent("finished_conversion");
            intent.putExtra("converted_message", imageConversionService.service.getString(R.string.converted) + " " + succeeded + " " + imageConversionService.getString(R.string.image));
            imageConversionService.service.sendBroadcast(intent);
            NotificationManager notificationManager = imageConversionService.service.getSystemService(NotificationManager.class);
            NotificationBuilder notificationBuilder = imageConversionService.notificationBuilder;
            notificationBuilder.addFlag(Notification.FLAG_AUTO_CANCEL);
            notificationBuilder.setContentText(imageConversionService.service.getText(R.string.conversion_finished));
            // Progress actions are removed so the finished notification has none; it is posted
            // under doneId, and the progress notification under progressId is cancelled.
            notificationBuilder.actions.clear();
            notificationManager.notify(imageConversionService.doneId, notificationBuilder.build());
            imageConversionService.notificationManager.cancel(progressId);
            imageConversionService.stopSelf();
        }
        super.onPostExecute(result);
    }
}
