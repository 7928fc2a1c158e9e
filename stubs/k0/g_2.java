// Bridge: the R8 name of AndroidX DocumentFile as PDFReader holds its document: l() is getUri().
package k0;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

public final class g_2 {
    public final DocumentFile file;

    public g_2(Context context, Uri uri) {
        this.file = DocumentFile.fromSingleUri(context, uri);
    }

    public Uri l() {
        return this.file.getUri();
    }
}
