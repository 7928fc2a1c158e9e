// Stand-in for Google UMP's form-request builder (the fetched form and the component). Not rebuilt here.
package form;

import consent.FormSource;
import crashlytics.support.ActivityMainBinding;

public final class FormRequest {
    public final ActivityMainBinding component;
    public FormSource source;

    public FormRequest(ActivityMainBinding component) {
        this.component = component;
    }
}
