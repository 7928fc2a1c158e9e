// Stand-in for Google UMP's form configuration fetched with the consent information (the cached
// form). Not rebuilt here: the stand-in form is fixed, only its kind is kept.
package consent;

public final class FormSource {
    public final boolean privacyOptionsForm;

    public FormSource(boolean privacyOptionsForm) {
        this.privacyOptionsForm = privacyOptionsForm;
    }
}
