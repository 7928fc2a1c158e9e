package zalbezo.jpeg.xl.image.viewer.converter;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import app.util.FileUtils;

/** The host's parts the list tests need: converted outputs in the MediaStore, the main screen and its pages. */
final class ListScreen {
    private ListScreen() {
    }

    /**
     * Makes an output as a conversion does (a new MediaStore file from c_2.m, the bytes written into
     * it) and records it; gives the record.
     */
    static String record(Context context, byte[] bytes, String name) throws Exception {
        String extension = FileUtils.getExtension(name);
        Uri uri = com.bumptech.glide.c_2.m(context, name.substring(0, name.length() - extension.length()), extension);
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            out.write(bytes);
        }
        return FileUtils.recordFile(context, uri.toString(), name, String.valueOf(bytes.length), extension);
    }

    /** The file behind a record's uri (MediaFiles keeps filesDir/media/<id>). */
    static File fileOf(Context context, String record) {
        return new File(new File(context.getFilesDir(), "media"), Uri.parse(record.split("_exampledev")[0]).getLastPathSegment());
    }

    static byte[] image(Bitmap.CompressFormat format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(format, 90, out);
        return out.toByteArray();
    }

    static byte[] pdf() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document document = new Document();
        PdfWriter.getInstance(document, out);
        document.open();
        document.add(new Paragraph("converted"));
        document.close();
        return out.toByteArray();
    }

    static void install() {
        Robolectric.setupContentProvider(MediaFiles.class, "media");
        // FileProvider keeps its roots across tests, but each test has its own files dir.
        ((Map) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    static ActivityController<MainActivity> launch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return controller;
    }

    /** Shows the page and gives its list once it holds count rows. */
    static RecyclerView page(MainActivity main, int page, int count) {
        ((ViewPager2) main.binding.viewPager).setCurrentItem(page, false);
        int id = page == 0 ? R.id.recent_avif_rv : R.id.converter_rv;
        await(() -> {
            RecyclerView list = main.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == count;
        });
        return main.findViewById(id);
    }

    /** The row's holder, laid out on a screen tall enough for every row. */
    static <T> T row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return (T) list.findViewHolderForAdapterPosition(position);
    }

    static Menu menu(MainActivity main) {
        settle();
        return ((Toolbar) main.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
    }

    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Runs the main looper, letting background work go on, until done holds (fails after 10 s). */
    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            settle();
        }
    }
}
