// Stand-in for Google UMP's consent-information request (kind 3 = requestConsentInfoUpdate). Not
// rebuilt here: the consent server's answer is ConsentInfo.serverStatus(). A form comes with the
// answer when consent is required or was obtained; it is then loaded for the success listener on
// the main thread. The stand-in request cannot fail, so the failure listener is never called.
package insets;

import android.app.Activity;

import consent.FormLoader;
import consent.FormSource;
import crashlytics.support.ActivityMainBinding;
import crashlytics.support.ConsentInfo;
import crashlytics.support.MainThread;
import forms.FormLoadListener;
import loading.RequestExecutor;
import params.ConsentParams;

public final class RequestTask implements Runnable {
    public final Activity activity;
    public final FormLoadListener successListener;

    /**
     * params are ignored, unlike UMP, where their debug settings and under-age tag shape the
     * request.
     */
    public RequestTask(RequestExecutor executor, Activity activity, ConsentParams params, FormLoadListener successListener, Object failureListener, int kind) {
        this.activity = activity;
        this.successListener = successListener;
    }

    @Override
    public void run() {
        ActivityMainBinding component = ActivityMainBinding.from(activity);
        ConsentInfo info = (ConsentInfo) component.consentProvider.get();
        int status = ConsentInfo.serverStatus();
        // A consent already given on this device stays obtained, as the server would know it.
        if (status == 2 && info.store.prefs.getInt("consent_status", 0) == 3) {
            status = 3;
        }
        info.store.prefs.edit().putInt("consent_status", status).apply();
        FormLoader formLoader = (FormLoader) component.formProvider.get();
        boolean formAvailable = status == 2 || status == 3;
        formLoader.cachedForm.set(formAvailable ? new FormSource(false) : null);
        if (formAvailable) {
            MainThread.handler.post(() -> formLoader.loadForm(successListener, null));
        }
    }
}
