// Small replacement of newer Material BottomSheetBehavior inset state that Material 1.2.1 lacks: the
// fields the app's insets listener reads and writes, and updatePeekHeight, under Material's names.
package sheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.WeakReference;

public class SheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    public int insetTop;
    public boolean paddingBottomSystemWindowInsets;
    public int insetBottom;
    public boolean paddingLeftSystemWindowInsets;
    public boolean paddingRightSystemWindowInsets;
    public boolean marginLeftSystemWindowInsets;
    public boolean marginRightSystemWindowInsets;
    public boolean marginTopSystemWindowInsets;
    public int gestureInsetBottom;
    private WeakReference<V> sheet;

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        sheet = new WeakReference<>(child);
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    // Lays the sheet out again, which makes the behavior compute its collapsed offset anew.
    public void updatePeekHeight() {
        V view = sheet == null ? null : sheet.get();
        if (view != null) {
            view.requestLayout();
        }
    }
}
