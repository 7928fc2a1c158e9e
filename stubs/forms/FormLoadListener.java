// Stand-in for Google UMP's OnConsentFormLoadSuccessListener. Not rebuilt here.
package forms;

import crashlytics.support.ConsentFormImpl;

public interface FormLoadListener {
    void show(ConsentFormImpl consentForm);
}
