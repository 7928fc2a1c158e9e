package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.core.content.FileProvider;

import zalbezo.jpeg.xl.image.viewer.converter.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The app's preference and share helpers. Every value lives in the preferences file named after the
 * package, the same file the activities and fragments read directly.
 */
public final class PrefsUtils {

    private PrefsUtils() {
    }

    public static SharedPreferences prefs(Context context) {
        // Mode 0 is MODE_PRIVATE. The name must stay the package name, since other classes read
        // this file directly.
        return context.getSharedPreferences(context.getPackageName(), 0);
    }

    public static void putInt(int value, Context context, String key) {
        // apply writes in the background, but a read right after already sees the new value.
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /** True once the remove-ads purchase has been stored. */
    public static boolean adsRemoved(Activity activity) {
        return prefs(activity).getBoolean("remove_ads", false);
    }

    /** Shares files given by path; they go out as content uris of the app's FileProvider. */
    public static void shareFiles(Context context, ArrayList paths) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (Object path : paths) {
            // Every element must be a String path. The authority must match the FileProvider
            // declared as package + ".provider", and the file must lie under its configured paths,
            // or getUriForFile throws.
            uris.add(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File((String) path)));
        }
        shareUris(context, uris);
    }

    /** Shares content uris through a chooser: one with ACTION_SEND, more with ACTION_SEND_MULTIPLE. */
    public static void shareUris(Context context, ArrayList uris) {
        // Null or empty opens no chooser.
        if (uris == null || uris.isEmpty()) {
            return;
        }
        Intent intent;
        if (uris.size() == 1) {
            intent = new Intent(Intent.ACTION_SEND);
            // Elements must be Uri instances.
            intent.putExtra(Intent.EXTRA_STREAM, (Uri) uris.get(0));
        } else {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<Uri>(uris));
        }
        intent.setType("image/*");
        // Lets the receiving app open the content uris.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, context.getString(R.string.prompt_share));
        // A plain context (not an activity) can only start an activity in a new task.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
