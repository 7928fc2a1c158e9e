package zalbezo.jpeg.xl.image.viewer.converter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import zalbezo.jpeg.xl.image.viewer.converter.services.ImageConversionService;

/** The host's part the tests play (waiting, the main screen's pages, the started service) and the files they hand in. */
final class TestHost {
    private TestHost() {
    }

    /**
     * Advances the main looper's clock by 50 ms and runs what falls due. Background threads keep
     * running on real time.
     */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Runs the main looper, letting background work go on, until the probe gives neither null nor false. */
    static <T> T await(Supplier<T> probe) {
        // The limit is 30 seconds of real time, not looper time.
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            settle();
            T value = probe.get();
            // A Boolean probe counts only when true. Any other value counts as soon as it is
            // non-null.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    static ActivityController<MainActivity> launch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return controller;
    }

    /** Shows the main screen's page and gives its list once it holds count rows. */
    static RecyclerView page(MainActivity main, int page, int count) {
        ((ViewPager2) main.binding.viewPager).setCurrentItem(page, false);
        return await(() -> {
            RecyclerView list = main.findViewById(page == 0 ? R.id.recent_avif_rv : R.id.converter_rv);
            // The count must match exactly. A list that grows past count never matches and times
            // out.
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == count ? list : null;
        });
    }

    /** The row's holder, laid out on a screen tall enough for every row. */
    static <T> T row(RecyclerView list, int position) {
        // An exact 1080×4000 layout binds holders for rows within that height. A row below it
        // gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // The cast is unchecked, so a wrong T fails only at the caller.
        return (T) list.findViewHolderForAdapterPosition(position);
    }

    static Menu menu(MainActivity main) {
        settle();
        // The support action bar is the appcompat Toolbar behind this id.
        return ((Toolbar) main.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
    }

    /** The intent handing the uris over as its clip, as a picker or another app does. */
    static Intent clip(Intent intent, Uri... uris) {
        // Needs at least one uri, since uris[0] is read unguarded. The clip's label is empty.
        ClipData clip = ClipData.newRawUri("", uris[0]);
        for (int i = 1; i < uris.length; i++) {
            clip.addItem(new ClipData.Item(uris[i]));
        }
        intent.setClipData(clip);
        return intent;
    }

    /** Runs the started conversion service until it stops itself. */
    static ImageConversionService runService(Intent intent) {
        return awaitStop(Robolectric.buildService(ImageConversionService.class, intent).create().startCommand(0, 1).get());
    }

    static ImageConversionService awaitStop(ImageConversionService service) {
        // Waits only for stopSelf. A service that never stops itself fails with "timed out" after
        // 30 seconds.
        await(() -> shadowOf(service).isStoppedBySelf());
        settle();
        return service;
    }

    /** An image of one colour. */
    static byte[] image(Bitmap.CompressFormat format, int width, int height, int colour) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, 100, out);
        return out.toByteArray();
    }

    /** The same as a lossless JXL (made in the test's cache dir, which Robolectric deletes). */
    static byte[] jxl(int width, int height, int colour) throws Exception {
        File png = File.createTempFile("image", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        // The output sits beside the temp file, for example image123.png.jxl.
        File jxl = new File(png + ".jxl");
        Files.write(png.toPath(), image(Bitmap.CompressFormat.PNG, width, height, colour));
        // cjxl must exist at /usr/bin. Distance 0 makes the encoding lossless.
        tool("/usr/bin/cjxl", png, jxl, "-d", "0");
        return Files.readAllBytes(jxl.toPath());
    }

    /** Runs a codec tool (cjxl, djxl) on two files. */
    static void tool(String tool, File in, File out, String... options) throws Exception {
        ProcessBuilder builder = new ProcessBuilder(tool, in.getPath(), out.getPath(), "--quiet");
        builder.command().addAll(List.of(options));
        // Merging stderr into stdout lets one read drain both streams.
        Process process = builder.redirectErrorStream(true).start();
        // Draining the output keeps the tool from blocking on a full pipe before waitFor returns.
        process.getInputStream().readAllBytes();
        assertTrue(tool + " failed", process.waitFor() == 0);
    }

    /** A two-page PDF, encrypted when a password is given. */
    static byte[] pdf(String password) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document document = new Document();
        PdfWriter writer = PdfWriter.getInstance(document, out);
        if (password != null) {
            // The password bytes use the platform's default charset. The owner password is null,
            // and only printing is allowed.
            writer.setEncryption(password.getBytes(), null, PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_AES_128);
        }
        document.open();
        document.add(new Paragraph("one"));
        // This starts the second of the two pages.
        document.newPage();
        document.add(new Paragraph("two"));
        document.close();
        return out.toByteArray();
    }
}
