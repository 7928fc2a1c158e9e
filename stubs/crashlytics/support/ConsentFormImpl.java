// Stand-in for Google UMP's ConsentForm. Not rebuilt here: its view is the plain FormView (no web
// content); either answer there stores the status OBTAINED, closes the dialog and calls the
// dismiss listener the app set (LoadFinisher).
package crashlytics.support;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.consent.LoadFinisher;
import consent.FormSource;

public final class ConsentFormImpl {
    public final Application application;
    public final FormView formView;
    public final boolean privacyOptionsForm;
    public final AtomicBoolean showCalled = new AtomicBoolean(false);
    public final AtomicReference<FormLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();
    public final ActivityRef activityRef = new ActivityRef();
    public final AtomicReference<LoadFinisher> dismissListener = new AtomicReference<>();
    public Dialog dialog;

    public ConsentFormImpl(Application application, FormSource source) {
        this.application = application;
        this.privacyOptionsForm = source.privacyOptionsForm;
        this.formView = new FormView(application, this);
    }

    // The user answered the form: the choice is made, so the status becomes OBTAINED (3).
    public void answer(boolean consented) {
        ConsentInfo info = (ConsentInfo) ActivityMainBinding.from(application).consentProvider.get();
        info.store.prefs.edit().putInt("consent_status", 3).putBoolean("consent_given", consented).apply();
        formView.sendEvent("dismissed", consented ? "consent" : "no_consent");
        close(true);
    }

    // The host activity went away before an answer: the form closes without calling the listener.
    public void cancel() {
        close(false);
    }

    private void close(boolean notify) {
        Dialog shown = dialog;
        dialog = null;
        if (shown != null) {
            shown.dismiss();
        }
        FormLifecycleCallbacks callbacks = lifecycleCallbacks.getAndSet(null);
        if (callbacks != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        activityRef.activity = null;
        LoadFinisher listener = dismissListener.getAndSet(null);
        if (notify && listener != null) {
            listener.finishLoading();
        }
    }

    // The activity the form is shown over.
    public static final class ActivityRef {
        public Activity activity;
    }
}
