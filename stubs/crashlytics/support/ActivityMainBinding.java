// Stand-in for Google UMP's component (UserMessagingPlatform's per-app graph): providers of the
// consent information, the form loader and form requests. Not rebuilt here. (Not the app's b6 view binding.)
package crashlytics.support;

import android.app.Application;
import android.content.Context;

import consent.LazyProvider;

public final class ActivityMainBinding {
    private static ActivityMainBinding instance;

    public final Application application;
    // ConsentInfo
    public final LazyProvider consentProvider;
    // consent.FormLoader
    public final LazyProvider formProvider;
    // a new form.FormRequest on each get()
    public final LazyProvider requestProvider;

    private ActivityMainBinding(Application application) {
        this.application = application;
        this.consentProvider = new LazyProvider(this, 0);
        this.formProvider = new LazyProvider(this, 1);
        this.requestProvider = new LazyProvider(this, 2);
    }

    // One component per application; a new application (as in each Robolectric test) gets a new one.
    public static synchronized ActivityMainBinding from(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new ActivityMainBinding(application);
        }
        return instance;
    }
}
