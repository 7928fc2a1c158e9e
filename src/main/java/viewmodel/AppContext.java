package viewmodel;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.converter2.BackgroundExecutor;
import app.converter2.MultiTask;
import app.converter2.ThumbnailCache;

import model.ConvertedItem;
import model.ImageItem;

import state.AppState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The main screen's view model: the JXL image list (page 0) and the converted-files list (page 1) as
 * LiveData, filled by MultiTask kinds 4 and 3. It also holds the selection store that both lists
 * and the main screen share.
 */
public class AppContext extends ViewModel {
    // Set by MainActivity.onCreate; static so list items, menu and dialogs reach the same store.
    public static ThumbnailCache thumbnailCache;

    // Made with the model, so the fragment observing a list and the background load posting into it
    // always meet on the same holder.
    public MutableLiveData<ArrayList<ImageItem>> imagesLiveData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<ConvertedItem>> convertedLiveData = new MutableLiveData<>();

    public AppContext() {
        // A new model has no image list yet; MainActivity.onResume loads it while this flag is set.
        AppState.getInstance().pendingRefresh = true;
    }

    /**
     * Reloads the converted-files list in the background; MultiTask kind 3 posts the records into
     * convertedLiveData.
     */
    public final void reload(Context context) {
        // No completion task: results arrive through convertedLiveData, which the fragment
        // observes.
        BackgroundExecutor.runAsync(new MultiTask(this, 3, context), null);
    }

    /**
     * Gives a file for a bundled sample (assets/sample_1.jxl, assets/sample_2.jxl), copied once into
     * the app's files dir so it can be shared through the FileProvider. An empty string when the
     * asset cannot be copied, which the callers skip.
     */
    public static String samplePath(Activity activity, String name) {
        File file = new File(activity.getFilesDir(), name);
        // A zero-length file counts as missing and is copied again, so an empty copy left from
        // before is redone.
        if (file.exists() && file.length() > 0) {
            return file.getAbsolutePath();
        }
        // Both streams close on every path. The output file is created or truncated before the
        // first read.
        try (InputStream in = activity.getAssets().open(name); OutputStream out = new FileOutputStream(file)) {
            // Copies in 8 KB chunks; read returns -1 at the end of the asset.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // The partial file is removed, so the next call copies again instead of returning a
            // broken sample.
            file.delete();
            // An absolute path is never empty, so callers can tell this result apart.
            return "";
        }
        return file.getAbsolutePath();
    }
}
