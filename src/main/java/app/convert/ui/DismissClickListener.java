/*
 * Dismisses a dialog after reporting a fixed selection code to a callback. The code depends on the
 * step the listener was built for.
 */
package app.convert.ui;

import android.app.Dialog;
import android.view.View;

import app.converter.ConversionCallback;

public final class DismissClickListener implements View.OnClickListener  {
    public final int step;
    public final SelectionCallback callback;
    public final Dialog dialog;

    public DismissClickListener(ConversionCallback conversionCallback, Dialog dialog, int step) {
        this.step = step;
        this.callback = conversionCallback;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int step = this.step;
        Dialog dialog = this.dialog;
        SelectionCallback callback = this.callback;
        // Step 0 reports 5 and every other step reports 6. The callback runs before dismissal and
        // must be non-null, since it is called without a check.
        switch (step) {
            case 0:
                callback.select(5);
                dialog.dismiss();
                return;
            default:
                callback.select(6);
                dialog.dismiss();
                return;
        }
    }
}
