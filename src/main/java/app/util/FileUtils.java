package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Size;

import org.json.JSONArray;
import org.json.JSONException;

import jxl.JxlConverter;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The app's file helpers: the stored records of converted outputs (the converted list reads them)
 * and the names, sizes and dates shown for an image.
 */
public final class FileUtils {
    /** Separator between the fields of a record; MultiTask kind 3 splits on it. */
    public static final String SEPARATOR = "_exampledev";
    /** Preference key of the record list, a JSON array in the order the outputs were made. */
    public static final String RECORDS_KEY = "favourites";

    private FileUtils() {
    }

    /**
     * Records a converted output for the converted list and returns the record:
     * uri, name, the time in millis, size and extension joined by "_exampledev". The record is the
     * key PDFReader later gets as "pref_string" to drop it again.
     */
    public static String recordFile(Context context, String uri, String name, String size, String extension) {
        // No field may contain SEPARATOR, or splitting the record gives extra fields and later
        // fields shift.
        String record = uri + SEPARATOR + name + SEPARATOR + System.currentTimeMillis() + SEPARATOR + size + SEPARATOR + extension;
        // Load, change and store must not interleave with removeEntry or another recordFile, or
        // one write loses the other's change.
        synchronized (FileUtils.class) {
            List<String> records = loadFavourites(context);
            records.add(record);
            storeRecords(context, records);
        }
        return record;
    }

    /**
     * Drops a record. The key is either the whole record or the uri it starts with, so deleting an
     * image by its uri forgets its record too; a null key matches nothing.
     */
    public static void removeEntry(Context context, String key) {
        if (key == null) {
            return;
        }
        synchronized (FileUtils.class) {
            List<String> records = loadFavourites(context);
            ArrayList<String> kept = new ArrayList<>();
            for (String record : records) {
                // Field 0 is the uri. Every record with that uri goes, so duplicates are all
                // dropped.
                if (!record.equals(key) && !record.split(SEPARATOR)[0].equals(key)) {
                    kept.add(record);
                }
            }
            // Nothing matched, so nothing is written.
            if (kept.size() != records.size()) {
                storeRecords(context, kept);
            }
        }
    }

    /** The stored records, oldest first, in a new list the caller may change. */
    public static List<String> loadFavourites(Context context) {
        ArrayList<String> records = new ArrayList<>();
        // No stored value yet means an empty list.
        String json = PrefsUtils.prefs(context).getString(RECORDS_KEY, null);
        if (json == null) {
            return records;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                records.add(array.getString(i));
            }
        } catch (JSONException e) {
            // A malformed value yields only the entries read before the error. The next store
            // overwrites it with those entries.
            e.printStackTrace();
        }
        return records;
    }

    private static void storeRecords(Context context, List<String> records) {
        JSONArray array = new JSONArray();
        for (String record : records) {
            array.put(record);
        }
        // commit, not apply: records are written from background threads and read right after.
        PrefsUtils.prefs(context).edit().putString(RECORDS_KEY, array.toString()).commit();
    }

    public static String formatDate(long millis) {
        // A new formatter on every call, because SimpleDateFormat must not be shared between
        // threads.
        return new SimpleDateFormat("MMM d, yyyy hh:mm a", Locale.getDefault()).format(millis);
    }

    /**
     * Width and height of an image given by path, or by uri string when isUri; null when it cannot
     * be read. BitmapFactory knows no JXL, so JXL images (told by their signature) are measured by
     * decoding them.
     */
    public static Size getImageSize(Context context, String source, boolean isUri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read and no pixels are allocated. decodeStream then returns null and
        // fills outWidth and outHeight.
        options.inJustDecodeBounds = true;
        try (InputStream in = open(context, source, isUri)) {
            if (!isJxl(in)) {
                BitmapFactory.decodeStream(in, null, options);
                // outWidth and outHeight are not positive when the header could not be read.
                return options.outWidth > 0 && options.outHeight > 0 ? new Size(options.outWidth, options.outHeight) : null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // By now the stream is closed, so the codec reads the source again and decodes it in full.
        Bitmap bitmap = isUri ? JxlConverter.decodeUri(context, source) : JxlConverter.decodeFile(context, source);
        if (bitmap == null) {
            return null;
        }
        return new Size(bitmap.getWidth(), bitmap.getHeight());
    }

    /**
     * Decodes an image given by path, or by uri string when isUri: JXL (told by its signature)
     * through the JXL codec, any other format through BitmapFactory; null when it cannot be read.
     */
    public static Bitmap decodeImage(Context context, String source, boolean isUri) {
        try (InputStream in = open(context, source, isUri)) {
            if (!isJxl(in)) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        }
        // The codec reopens the source itself.
        return isUri ? JxlConverter.decodeUri(context, source) : JxlConverter.decodeFile(context, source);
    }

    // Buffered, so isJxl can look at the head and hand the stream back from its start.
    private static InputStream open(Context context, String source, boolean isUri) throws IOException {
        // openInputStream may return null. That becomes FileNotFoundException, so both callers
        // treat it as unreadable.
        InputStream in = isUri ? context.getContentResolver().openInputStream(Uri.parse(source)) : new FileInputStream(source);
        if (in == null) {
            throw new FileNotFoundException(source);
        }
        return new BufferedInputStream(in);
    }

    // The codec knows its own signature; the stream is handed back from its start.
    private static boolean isJxl(InputStream in) throws IOException {
        // The mark limit of 16 covers the 12 bytes read, so reset can return to the start.
        in.mark(16);
        byte[] head = new byte[12];
        // read may return fewer than 12 bytes, or -1 on an empty file, so the count goes to the
        // codec along with the bytes.
        int length = in.read(head);
        in.reset();
        return JxlConverter.isJxl(head, length);
    }

    /** The ratio in lowest terms, e.g. 1920 x 1080 gives {16, 9}; a zero side is returned as is. */
    public static int[] getAspectRatio(int width, int height) {
        // With both sides 0 the loop would leave a at 0 and divide by it. Negative sides would
        // give signed results.
        if (width <= 0 || height <= 0) {
            return new int[]{width, height};
        }
        int a = width;
        int b = height;
        // Euclid's gcd. For 1920 and 1080 the remainders are 840, 240, 120 and 0, so a ends at
        // 120.
        while (b != 0) {
            int t = a % b;
            a = b;
            b = t;
        }
        return new int[]{width / a, height / a};
    }

    /** The extension with its dot ("a.b.JXL" gives ".JXL"), or "" when the name has none. */
    public static String getExtension(String name) {
        if (name == null) {
            return "";
        }
        int dot = name.lastIndexOf('.');
        // ".hidden" counts as all extension and gives ".hidden".
        return dot < 0 ? "" : name.substring(dot);
    }

    /**
     * 1536 gives "1.5 KB" and 1023 gives "1023 B". Values past 1024 TB stay in TB. Locale.US makes
     * the decimal mark a dot.
     */
    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = -1;
        do {
            value /= 1024.0;
            unit++;
        } while (value >= 1024.0 && unit < units.length - 1);
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }

    /** The format name shown in the image details for an extension such as ".jxl". */
    public static String getTypeName(String extension) {
        String ext = extension == null ? "" : extension.toLowerCase(Locale.US);
        switch (ext) {
            case ".jxl":
                return "JPEG XL";
            case ".jpg":
            case ".jpeg":
                return "JPEG";
            case ".png":
                return "PNG";
            case ".webp":
                return "WEBP";
            case ".pdf":
                return "PDF";
            default:
                // Unlisted extensions are shown upper-case without the dot, so ".tiff" gives
                // "TIFF". A null or empty extension gives "".
                return ext.startsWith(".") ? ext.substring(1).toUpperCase(Locale.US) : ext.toUpperCase(Locale.US);
        }
    }

    /** The output extension of a format choice: 0 JPEG, 1 PNG, 2 WEBP, 3 PDF (others PNG). */
    public static String extensionFor(int choice) {
        // ConvertAllTask asks for choice 3 to name its PDF.
        switch (choice) {
            case 0:
                return ".jpeg";
            case 1:
                return ".png";
            case 2:
                return ".webp";
            case 3:
                return ".pdf";
            default:
                return ".png";
        }
    }

    /** Screen width (x) and height (y) in pixels. */
    public static Point screenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
