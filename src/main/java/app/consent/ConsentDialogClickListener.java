package app.consent;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.widget.PromptHelper;

import app.util.PrefsUtils;

import app.analytics.Analytics;

/**
 * Type 0 only closes the dialog. Any other type first saves 1 under "showed", and only types other
 * than 1 also open the store page (Analytics.rateApp).
 */
public final class ConsentDialogClickListener implements DialogInterface.OnClickListener {
	public final int type;
   public final  PromptHelper host;

	public ConsentDialogClickListener(PromptHelper store , int i) {
		this.type = i;
		this.host = store;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		switch (this.type) {
			case 0:
				break;
			default:
				PrefsUtils.putInt(1, (Context) this.host.context, "showed");
				if (type != 1)
					Analytics.rateApp((Context) this.host.context);
				break;
		}
	    // Every type ends with dismiss followed by cancel.
	    dialogInterface.dismiss();
		 dialogInterface.cancel();
	}
}
