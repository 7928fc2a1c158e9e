package zalbezo.jpeg.xl.image.viewer.converter;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import app.util.FileUtils;

/**
 * The host's MediaStore, which Robolectric lacks (authority "media"): rows in SQLite, so the app's own query runs
 * for real, one table for every collection; row <id> is the file filesDir/media/<id>, served by openFile. An item
 * answers while its file exists, with DocumentFile's columns too. (Closing a file descriptor needs --add-opens.)
 */
public class FakeMediaStore extends ContentProvider {
    /**
     * "_id" comes first; the table gets the other five, untyped.
     */
    private static final List<String> COLUMNS = List.of("_id", "_display_name", "_size", "date_added", "mime_type",
            "relative_path");
    private SQLiteDatabase db;
    /** No file can be written, as on a full disk. */
    public boolean full;

    /** A new, empty MediaStore for this test. */
    public static FakeMediaStore install() {
        // Robolectric's native runtime fills its JNI class table on the first decode from a file descriptor; Glide's
        // threads racing to be first abort the JVM ("JniConstants: Class not found"), so the main thread goes first.
        BitmapFactory.decodeFileDescriptor(new FileDescriptor());
        // Glide is a singleton: an earlier test's would still serve that test's context, and decode on its threads.
        Glide.tearDown();
        // FileProvider keeps its roots in a static cache, which would still name an earlier test's files dir.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // Registered under the authority "media".
        return Robolectric.buildContentProvider(FakeMediaStore.class).create("media").get();
    }

    /** A picture on the device, its MIME type taken from the name. */
    public Uri add(String name, byte[] bytes) throws IOException {
        ContentValues values = new ContentValues();
        values.put("_display_name", name);
        // The MIME type is lower-cased from the extension, e.g. "drawing.WEBP" gives "image/webp".
        // A null name leaves both name and type null.
        values.put("mime_type", name == null ? null : "image/" + FileUtils.getExtension(name).substring(1).toLowerCase());
        Uri uri = insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // insert already made the file empty; this fills it.
        Files.write(file(uri.toString()).toPath(), bytes);
        return uri;
    }

    /** An output made as a conversion makes one (an entry from OutputFiles.create, the bytes written into it), recorded. */
    public String record(byte[] bytes, String name) throws IOException {
        String extension = FileUtils.getExtension(name);
        // The extension keeps its dot: "beach.png" gives the base "beach" and ".png".
        Uri uri = com.bumptech.glide.OutputFiles.create(getContext(), name.substring(0, name.length() - extension.length()), extension);
        try (OutputStream out = getContext().getContentResolver().openOutputStream(uri)) {
            out.write(bytes);
        }
        // The recorded size is the byte count as text.
        return FileUtils.recordFile(getContext(), uri.toString(), name, String.valueOf(bytes.length), extension);
    }

    /** The file behind an entry's uri, or behind the uri a record starts with. */
    public File file(String uriOrRecord) {
        File dir = new File(getContext().getFilesDir(), "media");
        dir.mkdirs();
        // Takes a uri, a record, or a bare id; in each case the last path segment is the row id.
        return new File(dir, Uri.parse(uriOrRecord.split(FileUtils.SEPARATOR)[0]).getLastPathSegment());
    }

    @Override
    public boolean onCreate() {
        // In memory, so each install starts empty.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, " + String.join(", ", COLUMNS.subList(1, 6)) + ")");
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        // nanoTime gives each later insert a larger value, so newest-first order follows insert
        // order.
        row.put("date_added", System.nanoTime());
        Uri item = ContentUris.withAppendedId(uri, db.insert("files", null, row));
        try {
            // An item answers only while its file exists, so it exists as soon as it is inserted.
            file(item.toString()).createNewFile();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return item;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // Matches e.g. "/external/images/media/3" or "/external/file". Any other path gets no
        // cursor.
        if (!uri.getPath().matches("/\\w+/(images/media|file)(/\\d+)?")) {
            return null; // thumbnails and the like
        }
        String id = uri.getLastPathSegment();
        if (id.matches("\\d+")) {
            // The app writes an output after its insert.
            File file = file(id);
            db.execSQL("UPDATE files SET _size=? WHERE _id=?", new Object[] {file.length(), id});
            // Replaces the caller's selection; "AND 0" yields no row once the file is gone.
            selection = "_id=? AND " + (file.exists() ? 1 : 0);
            args = new String[] {id};
        }
        // Cloned so the caller's projection array is left unchanged.
        String[] columns = projection == null ? null : projection.clone();
        for (int i = 0; columns != null && i < columns.length; i++) {
            columns[i] = columns[i].equals("document_id") ? "_id AS document_id"
                    : COLUMNS.contains(columns[i]) ? columns[i] : "NULL AS " + columns[i];
        }
        return db.query("files", columns, selection, args, null, null, order);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // A full disk refuses only modes that write; reads still work.
        if (full && mode.contains("w")) {
            throw new FileNotFoundException("no space left");
        }
        return ParcelFileDescriptor.open(file(uri.toString()), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // The call that DocumentsContract.deleteDocument makes, with the document in the "uri"
        // extra.
        if ("android:deleteDocument".equals(method)) {
            delete(extras.getParcelable("uri", Uri.class), null, null);
        }
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Removes the file too, so a stale uri no longer answers in query.
        file(uri.toString()).delete();
        return db.delete("files", "_id=?", new String[] {uri.getLastPathSegment()});
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
