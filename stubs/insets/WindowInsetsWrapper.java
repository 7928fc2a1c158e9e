// Bridge: AndroidX WindowInsetsCompat with the calls the app makes: getInsets(typeMask) (newer core's typed
// insets, answered from core 1.3's getters) and bottomInset() (getSystemWindowInsetBottom).
package insets;

import androidx.core.view.WindowInsetsCompat;

import graphics.InsetValues;

public class WindowInsetsWrapper extends WindowInsetsCompat {
    public WindowInsetsWrapper(WindowInsetsCompat insets) {
        super(insets);
    }

    // Masks of WindowInsetsCompat.Type: 7 = system bars (status, navigation, caption), 16 = system
    // gestures, 32 = mandatory system gestures, 64 = tappable element.
    public InsetValues getInsets(int typeMask) {
        switch (typeMask) {
            case 7:
                return new InsetValues(getSystemWindowInsets());
            case 16:
                return new InsetValues(getSystemGestureInsets());
            case 32:
                return new InsetValues(getMandatorySystemGestureInsets());
            case 64:
                return new InsetValues(getTappableElementInsets());
            default:
                // Unions and ime (8) throw here; WindowInsetsCompat accepts any mask.
                throw new IllegalArgumentException("Unsupported insets type mask " + typeMask);
        }
    }

    public int bottomInset() {
        return getSystemWindowInsetBottom();
    }
}
