/*
 * Callback that reports a done flag together with a URI.
 */
package app.converter2;

import android.net.Uri;

public interface ResultListener {
    void onResult(boolean done, Uri uri);
}
