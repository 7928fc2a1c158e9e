// Stand-in for Google UMP's form presenter: builds the consent form (its view) and hands it to the
// load listener. Not rebuilt here: the stand-in form is built at once, with nothing to download.
package consent;

import android.os.Looper;

import callbacks.StatusCallback;
import crashlytics.support.ConsentError;
import crashlytics.support.ConsentFormImpl;
import forms.FormLoadListener;

public final class FormPresenter {
    public final FormComponent formComponent;

    public FormPresenter(FormComponent formComponent) {
        this.formComponent = formComponent;
    }

    public void show(FormLoadListener success, StatusCallback failure) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ConsentError error = new ConsentError(1, "form loading needs the main thread");
            if (failure != null) {
                failure.handleStatus(error.build());
            }
            return;
        }
        success.show(new ConsentFormImpl(formComponent.component.application, formComponent.source));
    }
}
