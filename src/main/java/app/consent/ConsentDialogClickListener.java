package app.consent;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.widget.r_2;

import crashlytics.support.PrefsUtils;

import runtime.Analytics;

/**
 * Type 0 only closes the dialog. Any other type first saves 1 under "showed", and only types other
 * than 1 also launch Analytics.
 */
public final class ConsentDialogClickListener implements DialogInterface.OnClickListener {
	public final int type;
   public final  r_2 host;

	public ConsentDialogClickListener(r_2 store , int i) {
		this.type = i;
		this.host = store;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		switch (this.type) {
			case 0:
				break;
			default:
				PrefsUtils.saveInt(1, (Context) this.host.f, "showed");
				if (type != 1)
					Analytics.launch((Context) this.host.f);
				break;
		}
	    // Every type ends with dismiss followed by cancel.
	    dialogInterface.dismiss();
		 dialogInterface.cancel();
	}
}
