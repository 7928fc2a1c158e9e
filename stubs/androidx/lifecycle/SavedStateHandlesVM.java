// Small replacement of lifecycle-viewmodel-savedstate's internal SavedStateHandlesVM (not in lifecycle 2.2.0):
// the view model that keeps one SavedStateHandle per key for its owner.
package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SavedStateHandlesVM extends ViewModel {
    public final Map<String, SavedStateHandle> handles = new LinkedHashMap<>();
}
