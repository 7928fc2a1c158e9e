// Stand-in for the JPEG XL decoder that a Glide integration of a JXL codec would register: Glide cannot
// decode JXL itself, so streams that start with a JXL signature are handed on to jxl.JxlConverter (djxl).
package jxl;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class JxlBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {
    private final Context context;
    private final BitmapPool bitmapPool;

    public JxlBitmapDecoder(Context context, BitmapPool bitmapPool) {
        this.context = context.getApplicationContext();
        this.bitmapPool = bitmapPool;
    }

    // Glide rewinds the stream before decode.
    @Override
    public boolean handles(InputStream source, Options options) throws IOException {
        byte[] head = new byte[12];
        int n = 0;
        int read;
        while (n < head.length && (read = source.read(head, n, head.length - n)) > 0) {
            n += read;
        }
        return JxlConverter.isJxl(head, n);
    }

    @Override
    public Resource<Bitmap> decode(InputStream source, int width, int height, Options options) throws IOException {
        File file = File.createTempFile("glide", ".jxl", context.getCacheDir());
        try {
            Files.copy(source, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return BitmapResource.obtain(JxlConverter.decodeFile(context, file.getAbsolutePath()), bitmapPool);
        } finally {
            file.delete();
        }
    }
}
