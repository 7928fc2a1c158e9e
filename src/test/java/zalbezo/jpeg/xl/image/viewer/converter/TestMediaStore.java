package zalbezo.jpeg.xl.image.viewer.converter;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;

import zalbezo.jpeg.xl.image.viewer.converter.services.ImageConversionService;

/**
 * The MediaStore for tests: Robolectric has none, so this provider under the "media" authority keeps
 * each entry (what the test adds as a source, what c_2.m inserts as an output) as a real file, read
 * and written through the resolver's stream hooks, and answers the columns DocumentFile asks for
 * (document_id, _display_name, _size).
 */
public class TestMediaStore extends ContentProvider {
    public final HashMap<Long, String> names = new HashMap<>();
    public File dir;
    private long nextId = 1;

    public static TestMediaStore install(File dir) {
        TestMediaStore store = Robolectric.buildContentProvider(TestMediaStore.class).create("media").get();
        store.dir = dir;
        return store;
    }

    /** A source file the user would pick or see in the gallery. */
    public Uri add(String name, byte[] data) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        Uri uri = insert(MediaStore.Images.Media.getContentUri("external"), values);
        Files.write(file(uri).toPath(), data);
        return uri;
    }

    public File file(Uri uri) {
        long id = ContentUris.parseId(uri);
        return new File(dir, id + "_" + names.get(id));
    }

    /** A PNG of the size, made without Android (so its pixels are real). */
    public static byte[] png(int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.setRGB(width / 2, height / 2, 0xff8800);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Runs a codec tool (cjxl, djxl) on two files. */
    public static void run(String tool, File in, File out) throws Exception {
        Process process = new ProcessBuilder(tool, in.getPath(), out.getPath(), "--quiet").redirectErrorStream(true).start();
        process.getInputStream().readAllBytes();
        assertTrue(tool + " failed", process.waitFor() == 0);
    }

    /** A JXL image of the size, by cjxl. */
    public byte[] jxl(int width, int height) throws Exception {
        File in = File.createTempFile("src", ".png", dir);
        File out = new File(dir, in.getName() + ".jxl");
        Files.write(in.toPath(), png(width, height));
        run("/usr/bin/cjxl", in, out);
        return Files.readAllBytes(out.toPath());
    }

    /** Plays the host: runs the started service until it stops itself. */
    public static ImageConversionService runService(Intent intent) throws Exception {
        return awaitStop(Robolectric.buildService(ImageConversionService.class, intent).create().startCommand(0, 1).get());
    }

    public static ImageConversionService awaitStop(ImageConversionService service) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (!shadowOf(service).isStoppedBySelf()) {
            assertTrue("service did not finish", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        long id = nextId++;
        names.put(id, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        Uri entry = ContentUris.withAppendedId(uri, id);
        File file = file(entry);
        ShadowContentResolver resolver = shadowOf(getContext().getContentResolver());
        resolver.registerInputStreamSupplier(entry, () -> {
            try {
                return new FileInputStream(file);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
        resolver.registerOutputStreamSupplier(entry, () -> {
            try {
                return new FileOutputStream(file);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
        return entry;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection == null ? new String[] {"_id"} : projection);
        String last = uri.getLastPathSegment();
        // Only single entries are looked up; the gallery's listing of the collection finds none.
        if (projection == null || last == null || !last.matches("\\d+") || !names.containsKey(Long.parseLong(last))) {
            return cursor;
        }
        long id = Long.parseLong(last);
        Object[] row = new Object[projection.length];
        for (int i = 0; i < projection.length; i++) {
            switch (projection[i]) {
                case "document_id":
                    row[i] = String.valueOf(id);
                    break;
                case "_display_name":
                    row[i] = names.get(id);
                    break;
                case "_size":
                    row[i] = file(uri).length();
                    break;
                default:
                    row[i] = null;
            }
        }
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return names.remove(ContentUris.parseId(uri)) == null ? 0 : 1;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
