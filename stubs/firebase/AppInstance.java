// Stand-in for FirebaseApp: the app context and the persistence key that names its files. No Firebase
// start-up runs here, so none is made and none is ever deleted.
package firebase;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class AppInstance {
    public Context context;
    public String name;
    public String applicationId;

    // An app is never deleted here.
    public void checkNotDeleted() {
    }

    // URL-safe Base64 of name and application id, joined by "+", as FirebaseApp keys its files.
    public String persistenceKey() {
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        return encoder.encodeToString(this.name.getBytes(StandardCharsets.UTF_8)) + "+"
                + encoder.encodeToString(this.applicationId.getBytes(StandardCharsets.UTF_8));
    }
}
