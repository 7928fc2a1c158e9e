package app.permission.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.gun0912.tedpermission.TedPermissionActivity;

/**
 * Dialog button handler. Type 0 opens this app's details settings, type 1 calls checkPermissions(false),
 * and any other type opens the overlay permission screen for the activity's packageName.
 */
public final class SettingsClickListener implements DialogInterface.OnClickListener {
    public final int type;
	public final TedPermissionActivity activity;

	public SettingsClickListener(TedPermissionActivity activity, int i) {
		this.type = i;
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		switch (this.type) {
			case 0:
				// The package name comes from PermissionChecks.context rather than the activity,
				// so that context must already be set by the time of the click.
				this.activity.startActivityForResult(
						new Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
								.setData(Uri.parse("package:" + PermissionChecks.context.getPackageName())), 2000);
				break;
			case 1:
				this.activity.checkPermissions(false);
				break;
			default:
				Uri uri = Uri.fromParts("package", this.activity.packageName, null);
				this.activity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", uri), 31);
				break;
		}
	}
}
