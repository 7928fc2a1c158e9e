// Bridge: Material ViewUtils.RelativePadding (a view's padding before insets: start, top, end, bottom).
package layout;

import com.google.android.material.internal.ViewUtils;

public class InitialPadding extends ViewUtils.RelativePadding {
    public InitialPadding(int start, int top, int end, int bottom) {
        super(start, top, end, bottom);
    }
}
