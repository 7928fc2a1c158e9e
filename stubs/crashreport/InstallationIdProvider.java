// Stand-in for Crashlytics' IdManager (InstallIdProvider): a random installation id made once and kept
// in the app's preferences.
package crashreport;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class InstallationIdProvider {
    public final Context context;

    public InstallationIdProvider(Context context) {
        this.context = context;
    }

    public synchronized String fetchInstallationId() {
        SharedPreferences prefs = this.context.getSharedPreferences("com.google.firebase.crashlytics", 0);
        String id = prefs.getString("crashlytics.installation.id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("crashlytics.installation.id", id).apply();
        }
        return id;
    }
}
