package com.bumptech.glide;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import zalbezo.jpeg.xl.image.viewer.converter.R;

import java.io.File;
import java.util.Locale;

/**
 * App code kept in a Glide package: create() makes the output file of a conversion. Images go
 * to Pictures/<app name>, PDFs to Documents/<app name>, both entered in the MediaStore so the
 * result is a content uri the converted list can check later.
 */
public final class OutputFiles {

    private OutputFiles() {
    }

    /**
     * A new, empty output file named name + extension (extension with its dot, e.g. ".png"); null
     * when the MediaStore refuses the entry.
     */
    public static Uri create(Context context, String name, String extension) {
        // An unknown extension becomes image/png and is stored under Pictures in the Images
        // collection.
        String mimeType = mimeTypeOf(extension);
        boolean isPdf = "application/pdf".equals(mimeType);
        String folder = (isPdf ? Environment.DIRECTORY_DOCUMENTS : Environment.DIRECTORY_PICTURES)
                + File.separator + context.getString(R.string.app_name);
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name + extension);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);
            // A PDF is not an image, so it goes into the Files collection.
            Uri collection = isPdf
                    ? MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                    : MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
            return resolver.insert(collection, values);
        }
        // Before API 29 the MediaStore takes the file's own path, which must not exist yet.
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        // The result is ignored; an existing folder is fine.
        dir.mkdirs();
        File file = new File(dir, name + extension);
        // A taken "scan.pdf" gives "scan (1).pdf", then "scan (2).pdf".
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, name + " (" + i + ")" + extension);
        }
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        Uri collection = isPdf ? MediaStore.Files.getContentUri("external") : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        return resolver.insert(collection, values);
    }

    private static String mimeTypeOf(String extension) {
        // extension must not be null. Lower-casing makes ".PNG" match.
        switch (extension.toLowerCase(Locale.US)) {
            case ".jpg":
            case ".jpeg":
                return "image/jpeg";
            case ".webp":
                return "image/webp";
            case ".jxl":
                return "image/jxl";
            case ".pdf":
                return "application/pdf";
            default:
                return "image/png";
        }
    }
}
