// Stand-in for measurement's app identity: package name, GMP and AdMob app ids, user id.
package analytics;

import android.content.Context;

public final class AppIdentity extends Component {
    public String packageName;
    public String gmpAppId;
    public String admobAppId;
    public String userId;

    public AppIdentity(AnalyticsRuntime runtime, long identityOption) {
        super(runtime);
    }

    @Override
    protected boolean defersInitialization() {
        return true;
    }

    @Override
    public void onInitialize() {
        Context context = runtime().context;
        packageName = context.getPackageName();
        int id = context.getResources().getIdentifier("google_app_id", "string", packageName);
        gmpAppId = id != 0 ? context.getString(id) : null;
        admobAppId = runtime().config.getString("com.google.android.gms.ads.APPLICATION_ID");
    }

    public String getGmpAppId() {
        checkInitialized();
        return gmpAppId;
    }

    /** The app name debug mode is aimed at with debug.firebase.analytics.app. */
    public String getDebugTarget() {
        checkInitialized();
        return packageName;
    }

    /** Forgets the app instance id, so a new user starts with a new one. */
    public void resetIdentity() {
        runtime().preferences.appInstanceIdValue.d(null);
        runtime().eventApi.cachedAppInstanceId.set(null);
    }
}
