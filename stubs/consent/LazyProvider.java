// Stand-in for Google UMP's lazy providers (Dagger-style): kind 0 ConsentInfo, 1 FormLoader (both
// one per component), 2 a new FormRequest on each get(), 3 the FormPresenter of a FormComponent.
// Not rebuilt here.
package consent;

import crashlytics.support.ActivityMainBinding;
import crashlytics.support.ConsentInfo;
import form.FormRequest;

public final class LazyProvider {
    // ActivityMainBinding, or the FormComponent for kind 3
    public final Object owner;
    public final int kind;
    private Object instance;

    public LazyProvider(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public synchronized Object get() {
        switch (kind) {
            case 2:
                return new FormRequest((ActivityMainBinding) owner);
            case 3:
                if (instance == null) {
                    instance = new FormPresenter((FormComponent) owner);
                }
                return instance;
            case 0:
                if (instance == null) {
                    instance = new ConsentInfo(((ActivityMainBinding) owner).application);
                }
                return instance;
            default:
                if (instance == null) {
                    instance = new FormLoader((ActivityMainBinding) owner);
                }
                return instance;
        }
    }
}
