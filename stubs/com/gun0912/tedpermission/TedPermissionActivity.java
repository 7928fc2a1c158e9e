// Stand-in for TedPermission's TedPermissionActivity. It asks for the permissions in its intent, shows the
// rationale dialog and the denied dialog (with the app-settings button), and answers the newest listener
// waiting in listeners. Nothing in this app starts it.
package com.gun0912.tedpermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.permission.dialog.PermissionChecks;
import app.permission.dialog.PermissionClickListener;
import app.permission.dialog.SettingsClickListener;

import compat.PermissionCompat;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads the permissions, messages and settings-button flag from the intent, and shows a settings
 * dialog first if the overlay permission is listed and still denied. checkPermissions collects the
 * permissions still denied. It shows the rationale dialog at most once per instance, then requests
 * the rest with code 10, leaving out the overlay. After the system answer, the whole list is
 * checked again, and any denial gets the deny dialog when a message is set. Codes 2000 and 31 from
 * onActivityResult run the check again. permissionResult closes the activity and answers the
 * listener polled from listeners.
 */
public class TedPermissionActivity extends Activity {
    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final String EXTRA_RATIONALE_MESSAGE = "rationale_message";
    public static final String EXTRA_DENY_MESSAGE = "deny_message";
    public static final String EXTRA_PACKAGE_NAME = "package_name";
    public static final String EXTRA_SETTING_BUTTON = "setting_button";
    static final String OVERLAY = "android.permission.SYSTEM_ALERT_WINDOW";

    // Listeners of started requests, the newest on top; each answer takes the top one.
    public static final ArrayDeque listeners = new ArrayDeque();

    public String packageName;
    public String[] permissions;
    public CharSequence rationaleMessage;
    public CharSequence denyMessage;
    public boolean hasSettingButton;
    public boolean rationaleShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        this.permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS);
        if (this.permissions == null) {
            this.permissions = new String[0];
        }
        this.rationaleMessage = intent.getCharSequenceExtra(EXTRA_RATIONALE_MESSAGE);
        this.denyMessage = intent.getCharSequenceExtra(EXTRA_DENY_MESSAGE);
        this.packageName = intent.getStringExtra(EXTRA_PACKAGE_NAME);
        if (this.packageName == null) {
            this.packageName = getPackageName();
        }
        this.hasSettingButton = intent.getBooleanExtra(EXTRA_SETTING_BUTTON, true);
        // The overlay permission is granted on its own settings screen, so it is asked for first.
        if (Arrays.asList(this.permissions).contains(OVERLAY) && PermissionChecks.isDenied(OVERLAY)) {
            new AlertDialog.Builder(this)
                    .setMessage(TextUtils.isEmpty(this.rationaleMessage) ? "Allow display over other apps" : this.rationaleMessage)
                    .setCancelable(false)
                    .setNegativeButton("Close", new SettingsClickListener(this, 1))
                    .setPositiveButton("Settings", new SettingsClickListener(this, 2))
                    .show();
        } else {
            checkPermissions(false);
        }
    }

    // Checks what is still denied. Coming back from the app settings, anything still denied is the answer.
    public void checkPermissions(boolean fromSettings) {
        ArrayList<String> needed = new ArrayList<>();
        for (String permission : this.permissions) {
            if (PermissionChecks.isDenied(permission)) {
                needed.add(permission);
            }
        }
        if (needed.isEmpty()) {
            permissionResult(null);
        } else if (fromSettings || (needed.size() == 1 && needed.contains(OVERLAY))) {
            permissionResult(needed);
        } else if (!this.rationaleShown && !TextUtils.isEmpty(this.rationaleMessage)) {
            this.rationaleShown = true;
            new AlertDialog.Builder(this)
                    .setMessage(this.rationaleMessage)
                    .setCancelable(false)
                    .setNegativeButton("Close", new PermissionClickListener(this, needed, 1))
                    .setPositiveButton("Confirm", new PermissionClickListener(this, needed, 0))
                    .show();
        } else {
            needed.remove(OVERLAY);
            PermissionCompat.requestPermissions(this, needed.toArray(new String[0]), 10);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] asked, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, asked, grantResults);
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : this.permissions) {
            if (PermissionChecks.isDenied(permission)) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            permissionResult(null);
        } else if (TextUtils.isEmpty(this.denyMessage)) {
            permissionResult(denied);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setMessage(this.denyMessage)
                    .setCancelable(false)
                    .setNegativeButton("Close", new PermissionClickListener(this, denied, 1));
            if (this.hasSettingButton) {
                builder.setPositiveButton("Settings", new SettingsClickListener(this, 0));
            }
            builder.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2000) {
            checkPermissions(true);
        } else if (requestCode == 31) {
            checkPermissions(false);
        }
    }

    // Answers the newest waiting listener (granted when nothing is denied) and closes.
    public void permissionResult(List deniedPermissions) {
        finish();
        PermissionListener listener = (PermissionListener) listeners.poll();
        if (listener == null) {
            return;
        }
        if (deniedPermissions == null || deniedPermissions.isEmpty()) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied(new ArrayList<String>(deniedPermissions));
        }
    }
}
