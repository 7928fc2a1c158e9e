// Stand-in for AndroidPdfViewer's UriSource: the document's bytes come from a Uri.
package com.github.barteksc.pdfviewer.source;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class UriSource {
    private final Uri uri;

    public UriSource(Uri uri) {
        this.uri = uri;
    }

    public byte[] read(Context context) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(this.uri);
        if (in == null) {
            throw new IOException("No document at " + this.uri);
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
