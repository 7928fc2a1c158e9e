package zalbezo.jpeg.xl.image.viewer.converter;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/**
 * The device's MediaStore for tests (authority "media"): image rows in an in-memory SQLite table, so
 * the app's own selection and sort order run for real, and each row's _data file served as its content.
 * (Closing a file descriptor under Robolectric needs the JVM to open java.io to it: --add-opens.)
 */
public class FakeMediaStore extends ContentProvider {
    private static FakeMediaStore current;
    private SQLiteDatabase db;

    /** Registers a new, empty MediaStore for this test (closing the last test's). */
    public static void install() {
        if (current != null) {
            current.db.close();
        }
        current = Robolectric.buildContentProvider(FakeMediaStore.class).create("media").get();
        // FileProvider keeps its roots in a static cache, which would still name an earlier test's files dir.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, _size INTEGER, date_added INTEGER,"
                + " height INTEGER, width INTEGER, bucket_display_name TEXT, title TEXT, mime_type TEXT)");
        return true;
    }

    // Only images/media is kept; other tables (e.g. the thumbnails Glide asks for) answer nothing.
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        if (!uri.getPath().startsWith("/external/images/media")) {
            return null;
        }
        if (uri.getPathSegments().size() > 3) {
            return db.query("images", projection, "_id=?", new String[]{uri.getLastPathSegment()}, null, null, null);
        }
        return db.query("images", projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert("images", null, values));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor cursor = query(uri, new String[]{"_data"}, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
