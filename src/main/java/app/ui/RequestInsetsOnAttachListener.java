/*
 * One-shot attach listener: on attach it removes itself, so it acts only once, then asks for
 * window insets to be applied to the view again. Detach is ignored.
 */
package app.ui;

import android.view.View;

import java.util.WeakHashMap;

import viewcompat.InsetsHelper;
import viewcompat.ViewState;

public final class RequestInsetsOnAttachListener implements View.OnAttachStateChangeListener {
    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        WeakHashMap weakHashMap = ViewState.viewMap;
        InsetsHelper.requestApplyInsets(view);
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
    }
}
