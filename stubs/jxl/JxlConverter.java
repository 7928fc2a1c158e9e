// Stand-in for the app's JXL codec wrapper: no JPEG XL codec for Android is served, so encoding and
// decoding are handed on to Debian's libjxl-tools (/usr/bin/cjxl, /usr/bin/djxl), with PNG in and out
// through temp files in the cache folder and Bitmaps made by BitmapFactory / Bitmap.compress.
package jxl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class JxlConverter {
    public static final String CJXL = "/usr/bin/cjxl";
    public static final String DJXL = "/usr/bin/djxl";

    // A bare codestream starts with FF 0A; a container with its 12-byte signature box "JXL ".
    public static boolean isJxl(byte[] head, int length) {
        if (length >= 2 && (head[0] & 0xff) == 0xff && head[1] == 0x0a) {
            return true;
        }
        return length >= 12 && head[3] == 0x0c && head[4] == 'J' && head[5] == 'X' && head[6] == 'L' && head[7] == ' ';
    }

    private JxlConverter() {
    }

    /**
     * Encodes the image at source (a content uri string or a file path; JPEG, PNG or WEBP) to JXL.
     * A distance above 0 sets the quality, else quality 0..100 does (100 = lossless); effort is
     * 1..9 and decodeSpeed the faster-decoding level 0..4. Null when the source cannot be read or
     * encoded.
     */
    public static byte[] encode(Context context, String source, int quality, int effort, float distance, int decodeSpeed) {
        File input = null;
        File output = null;
        try {
            byte[] bytes = readAll(context, source);
            if (bytes == null) {
                return null;
            }
            boolean isJpeg = bytes.length > 2 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8;
            boolean isPng = bytes.length > 4 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
            if (isJpeg || isPng) {
                input = tempFile(context, isJpeg ? ".jpg" : ".png");
                Files.write(input.toPath(), bytes);
            } else {
                // cjxl reads no WEBP: the image goes through a Bitmap into a PNG first.
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap == null) {
                    return null;
                }
                input = tempFile(context, ".png");
                try (OutputStream out = new FileOutputStream(input)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            output = tempFile(context, ".jxl");
            List<String> command = new ArrayList<>();
            command.add(CJXL);
            command.add(input.getAbsolutePath());
            command.add(output.getAbsolutePath());
            command.add("--effort=" + Math.max(1, Math.min(9, effort)));
            if (distance > 0f) {
                command.add("--distance=" + String.format(Locale.US, "%.2f", distance));
            } else {
                command.add("--quality=" + Math.max(0, Math.min(100, quality)));
            }
            command.add("--faster_decoding=" + Math.max(0, Math.min(4, decodeSpeed)));
            if (isJpeg) {
                // Re-encode the pixels so the chosen quality applies, rather than a lossless transcode.
                command.add("--lossless_jpeg=0");
            }
            command.add("--quiet");
            if (!run(command) || output.length() == 0) {
                return null;
            }
            return Files.readAllBytes(output.toPath());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            delete(input);
            delete(output);
        }
    }

    /** Decodes the JXL image behind a content uri string; null when it cannot be decoded. */
    public static Bitmap decodeUri(Context context, String uri) {
        File input = null;
        try {
            byte[] bytes = readAll(context, uri);
            if (bytes == null) {
                return null;
            }
            input = tempFile(context, ".jxl");
            Files.write(input.toPath(), bytes);
            return decode(context, input);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            delete(input);
        }
    }

    /** Decodes the JXL file at path; null when it cannot be decoded. */
    public static Bitmap decodeFile(Context context, String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        try {
            return decode(context, file);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Bitmap decode(Context context, File jxl) throws IOException {
        File png = tempFile(context, ".png");
        try {
            List<String> command = new ArrayList<>();
            command.add(DJXL);
            command.add(jxl.getAbsolutePath());
            command.add(png.getAbsolutePath());
            if (!run(command) || png.length() == 0) {
                return null;
            }
            return BitmapFactory.decodeFile(png.getAbsolutePath());
        } finally {
            delete(png);
        }
    }

    /** Reads a content (or file) uri string, or else a plain path. */
    private static byte[] readAll(Context context, String source) throws IOException {
        InputStream in;
        if (source.startsWith("content:") || source.startsWith("file:") || source.startsWith("android.resource:")) {
            in = context.getContentResolver().openInputStream(Uri.parse(source));
        } else {
            in = new FileInputStream(source);
        }
        if (in == null) {
            return null;
        }
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) > 0) {
                buffer.write(chunk, 0, n);
            }
            return buffer.toByteArray();
        } finally {
            in.close();
        }
    }

    /** Runs the tool, draining its output; true when it ended with 0 within two minutes. */
    private static boolean run(List<String> command) throws IOException {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        try (InputStream out = process.getInputStream()) {
            byte[] skip = new byte[4096];
            while (out.read(skip) > 0) {
                // The output is only drained so the tool never blocks on a full pipe.
            }
        }
        try {
            if (!process.waitFor(2, TimeUnit.MINUTES)) {
                process.destroyForcibly();
                return false;
            }
        } catch (InterruptedException e) {
            process.destroyForcibly();
            Thread.currentThread().interrupt();
            return false;
        }
        return process.exitValue() == 0;
    }

    private static File tempFile(Context context, String suffix) throws IOException {
        return File.createTempFile("jxl", suffix, context.getCacheDir());
    }

    private static void delete(File file) {
        if (file != null) {
            file.delete();
        }
    }
}
