/*
 * Callback that is handed an Intent.
 */
package app.converter2;

import android.content.Intent;

public interface IntentListener {
    void onIntent(Intent intent);
}
