// Small replacement of lifecycle-viewmodel-savedstate's internal factory (R8 name q0_2) that builds the
// SavedStateHandlesVM asked for by ViewModelProvider.
package androidx.lifecycle;

public final class q0_2 implements ViewModelProvider.Factory {
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (!modelClass.isAssignableFrom(SavedStateHandlesVM.class)) {
            throw new IllegalArgumentException("Unknown view model class " + modelClass.getName());
        }
        return (T) new SavedStateHandlesVM();
    }
}
