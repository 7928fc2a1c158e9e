// Stand-in for Google UMP's consent-form loader: the form cached by the last consent-information
// request and the provider of form requests. Not rebuilt here.
package consent;

import java.util.concurrent.atomic.AtomicReference;

import callbacks.StatusCallback;
import crashlytics.support.ActivityMainBinding;
import crashlytics.support.ConsentError;
import form.FormRequest;
import forms.FormLoadListener;

public final class FormLoader {
    public final AtomicReference<FormSource> cachedForm = new AtomicReference<>();
    public final LazyProvider builderProvider;

    public FormLoader(ActivityMainBinding component) {
        this.builderProvider = component.requestProvider;
    }

    // UserMessagingPlatform.loadConsentForm on the main thread: builds the cached form and hands it
    // to success, or reports error 3 when no form was fetched.
    public void loadForm(FormLoadListener success, StatusCallback failure) {
        FormSource formSource = cachedForm.get();
        if (formSource == null) {
            StatusCallback listener = failure;
            ConsentError error = new ConsentError(3, "No available form can be built.");
            if (listener != null) {
                listener.handleStatus(error.build());
            } else {
                error.build();
            }
            return;
        }
        FormRequest formRequest = (FormRequest) builderProvider.get();
        formRequest.source = formSource;
        FormComponent formComponent = new FormComponent(formRequest.component, formSource);
        ((FormPresenter) formComponent.presenterProvider.get()).show(success, failure);
    }
}
