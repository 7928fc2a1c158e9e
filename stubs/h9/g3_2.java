// Stand-in for AndroidPdfViewer's UriSource (R8-merged under h9.g3_2, kind 18): the document's bytes come from a Uri.
package h9;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class g3_2 {
    public final Object source;

    public g3_2(Object source, int kind) {
        this.source = source;
    }

    public byte[] read(Context context) throws IOException {
        InputStream in = context.getContentResolver().openInputStream((Uri) this.source);
        if (in == null) {
            throw new IOException("No document at " + this.source);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
