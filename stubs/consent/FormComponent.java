// Stand-in for Google UMP's per-form subcomponent (the role R8 had merged into the app's
// ActivityHelper in AppTaskRunner): the presenter provider of one fetched form. Not rebuilt here.
package consent;

import crashlytics.support.ActivityMainBinding;

public final class FormComponent {
    public final ActivityMainBinding component;
    public final FormSource source;
    public final LazyProvider presenterProvider;

    public FormComponent(ActivityMainBinding component, FormSource source) {
        this.component = component;
        this.source = source;
        this.presenterProvider = new LazyProvider(this, 3);
    }
}
