/*
 * Dialog button handler for a TedPermissionActivity. Type 0 requests the held permissions; any
 * other type passes the same list to permissionResult.
 */
package app.permission.dialog;

import android.content.DialogInterface;

import compat.PermissionCompat;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionClickListener implements DialogInterface.OnClickListener {
    public final int type;

	public final TedPermissionActivity activity;
	public final List permissions;

	public PermissionClickListener(TedPermissionActivity activity, ArrayList list, int i) {
		this.type = i;
		this.activity = activity;
		this.permissions = list;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		switch (this.type) {
			case 0:
				TedPermissionActivity activity = this.activity;
				// Copies the list into a String array and requests it with request code 10.
				PermissionCompat.requestPermissions(activity, (String[]) this.permissions.toArray(new String[this.permissions.size()]), 10);
				break;
			default:
				// Any other type passes the same list to permissionResult instead of requesting.
				this.activity.permissionResult(this.permissions);
				break;
		}

	}

}
