// Stand-in for FirebaseApp: the app context and the persistence key that names its files.
package firebase;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class AppInstance {
    public final Context context;
    public final String name;
    public final String applicationId;
    private volatile boolean deleted;

    public AppInstance(Context context, String name, String applicationId) {
        this.context = context;
        this.name = name;
        this.applicationId = applicationId;
    }

    public void checkNotDeleted() {
        if (this.deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public void delete() {
        this.deleted = true;
    }

    // URL-safe Base64 of name and application id, joined by "+", as FirebaseApp keys its files.
    public String persistenceKey() {
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        return encoder.encodeToString(this.name.getBytes(StandardCharsets.UTF_8)) + "+"
                + encoder.encodeToString(this.applicationId.getBytes(StandardCharsets.UTF_8));
    }
}
