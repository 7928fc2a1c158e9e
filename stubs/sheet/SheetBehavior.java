// Small replacement of newer Material BottomSheetBehavior inset state that Material 1.2.1 lacks, under the
// R8 field names the app's insets listener writes: w = insetTop, o = paddingBottomSystemWindowInsets,
// v = insetBottom, p/q = paddingLeft/RightSystemWindowInsets, s/t/u = marginLeft/Right/TopSystemWindowInsets,
// m = gestureInsetBottom; G() = updatePeekHeight(false).
package sheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.WeakReference;

public class SheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    public int w;
    public boolean o;
    public int v;
    public boolean p;
    public boolean q;
    public boolean s;
    public boolean t;
    public boolean u;
    public int m;
    private WeakReference<V> sheet;

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        sheet = new WeakReference<>(child);
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    // Lays the sheet out again, which makes the behavior compute its collapsed offset anew.
    public void G() {
        V view = sheet == null ? null : sheet.get();
        if (view != null) {
            view.requestLayout();
        }
    }
}
