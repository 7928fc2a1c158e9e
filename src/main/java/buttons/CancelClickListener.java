package buttons;

import android.app.Dialog;
import android.view.View;

import consent.CancelAction;

/**
 * Cancel button of the app's own dialogs: kind 4 runs the PDF password dialog's CancelAction,
 * other kinds only close the dialog held as target.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CancelClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // target's type follows kind: kind 4 needs a CancelAction and any other kind a Dialog, or
        // the cast throws. Kind 4 does not dismiss here.
        switch (this.kind) {
            case 4:
                ((CancelAction) this.target).run();
                return;
            default:
                ((Dialog) this.target).dismiss();
                return;
        }
    }
}
