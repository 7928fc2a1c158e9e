// Bridge: AndroidX Insets (a final class) as the app reads it: the four edge values.
package graphics;

import androidx.core.graphics.Insets;

public final class InsetValues {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetValues(Insets insets) {
        left = insets.left;
        top = insets.top;
        right = insets.right;
        bottom = insets.bottom;
    }
}
