package zalbezo.jpeg.xl.image.viewer.converter;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.shadows.ShadowContentResolver;

/**
 * The host's MediaStore for the files a conversion makes (authority "media"): com.bumptech.glide.c_2.m's
 * insert makes the empty file filesDir/media/<id> under the given display name; the app writes and
 * reads it through streams registered with the resolver, DocumentFile asks for document_id,
 * _display_name and _size, and deleteDocument deletes it.
 * Register with Robolectric.setupContentProvider(MediaFiles.class, "media").
 */
public class MediaFiles extends ContentProvider {
    private final Map<String, String> names = new ConcurrentHashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    public File file(Uri uri) {
        File dir = new File(getContext().getFilesDir(), "media");
        dir.mkdirs();
        return new File(dir, uri.getLastPathSegment());
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        long id = 1;
        while (file(ContentUris.withAppendedId(uri, id)).exists()) {
            id++;
        }
        Uri item = ContentUris.withAppendedId(uri, id);
        try {
            file(item).createNewFile();
        } catch (IOException e) {
            return null;
        }
        names.put(item.getLastPathSegment(), values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        // Streams go straight to the file: closing a ParcelFileDescriptor needs java.io opened to Robolectric.
        File file = file(item);
        ShadowContentResolver resolver = shadowOf(getContext().getContentResolver());
        resolver.registerInputStreamSupplier(item, () -> open(() -> new FileInputStream(file)));
        resolver.registerOutputStreamSupplier(item, () -> open(() -> new FileOutputStream(file)));
        return item;
    }

    private interface Opener<T> {
        T open() throws IOException;
    }

    private static <T> T open(Opener<T> opener) {
        try {
            return opener.open();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // An item answers one row while its file exists; a collection answers none.
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        String[] columns = projection != null ? projection : new String[] {"_id"};
        MatrixCursor cursor = new MatrixCursor(columns);
        String id = uri.getLastPathSegment();
        if (id == null || !id.matches("\\d+") || !file(uri).exists()) {
            return cursor;
        }
        Object[] row = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) {
            row[i] = "_display_name".equals(columns[i]) ? names.getOrDefault(id, id)
                    : "_size".equals(columns[i]) ? (Object) file(uri).length()
                    : "_id".equals(columns[i]) || "document_id".equals(columns[i]) ? id : null;
        }
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if ("android:deleteDocument".equals(method)) {
            file((Uri) extras.getParcelable("uri")).delete();
        }
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return file(uri).delete() ? 1 : 0;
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
