/*
 * Serves several roles through two untyped fields, whose contents depend on which constructor ran.
 * The pairs are a progress Dialog and its message TextView, a StorageManager and its volume list,
 * a completion state and listener, a TaskScope and TaskHandle, or two byte arrays. Each method
 * casts the fields to the pair it expects, so a call on an instance built for another role throws
 * ClassCastException. showProgress overwrites both fields, so it can move any instance into the
 * dialog role.
 */
package app.convert.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import base.BaseActivity;

import zalbezo.jpeg.xl.image.viewer.converter.R;

import java.util.List;

import app.converter2.CompletionCallback;
import app.converter2.ConversionState;
import app.converter2.ResultListener;

import tasks.TaskHandle;
import tasks.TaskScope;

public final class ProgressHelper implements CompletionCallback  {

    /**
     * Methods cast this to a message TextView, the storage volume List, a ConversionState, a
     * TaskHandle, or the 128-entry table built by the mode-5 constructor.
     */
    public Object secondary;
    /**
     * This is the counterpart of secondary: a Dialog, StorageManager, ResultListener, TaskScope,
     * or the source byte array.
     */
    public Object primary;

    public ProgressHelper(int mode) {
        // Any mode other than 5 leaves both fields null.
        if (mode != 5) {
            return;
        }
        // Lookup table from ASCII code to hex digit value; -1 marks non-hex characters.
        byte[] alphabet = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102};
        this.primary = alphabet;
        // Builds a 128-slot reverse index of primary. Every slot starts at -1. Then the slot at
        // each byte value in primary receives that byte's position, and six more slots are copied
        // from slots already filled. Every byte in primary must lie in 0..127, or the store falls
        // outside the table.
        byte[] table = new byte[128];
        this.secondary = table;
        for (int index = 0; index < table.length; index++) {
            ((byte[]) this.secondary)[index] = -1;
        }
        for (int index = 0; index < ((byte[]) this.primary).length; index++) {
            ((byte[]) this.secondary)[((byte[]) this.primary)[index]] = (byte) index;
        }
        ((byte[]) this.secondary)[65] = ((byte[]) this.secondary)[97];
        ((byte[]) this.secondary)[66] = ((byte[]) this.secondary)[98];
        ((byte[]) this.secondary)[67] = ((byte[]) this.secondary)[99];
        ((byte[]) this.secondary)[68] = ((byte[]) this.secondary)[100];
        ((byte[]) this.secondary)[69] = ((byte[]) this.secondary)[101];
        ((byte[]) this.secondary)[70] = ((byte[]) this.secondary)[102];
    }

    /**
     * Stores both objects as given, and their types decide which methods may be called afterwards.
     */
    public ProgressHelper(Object secondary, Object primary) {
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Does nothing when no dialog has been shown yet.
     */
    public final void dismissDialog() {
        Dialog dialog = (Dialog) this.primary;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Type 2 reads volume 0, types 1 and 3 read volume 1, and any other type returns null. Each
     * lookup needs Android Q or later and enough volumes, otherwise the result is null. Example:
     * with a single volume, type 2 can succeed but types 1 and 3 return null.
     */
    public final Uri findStorageRootUri(int storageType) {
        if (storageType == 2) {
            Uri uri = null;
            if (((List) this.secondary).size() > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Only the INITIAL_URI extra of the volume's open-document-tree intent is read;
                // the intent itself is never started.
                Intent intent = ((StorageVolume) ((List) this.secondary).get(0)).createOpenDocumentTreeIntent();
                if (intent != null && intent.hasExtra("android.provider.extra.INITIAL_URI")) {
                    BaseBundle extras = intent.getExtras();
                    if (extras != null) {
                        Object initialUri = extras.get("android.provider.extra.INITIAL_URI");
                        if (initialUri != null) {
                            String uriText = initialUri.toString();
                            if (uriText != null) {
                                Uri parsed = Uri.parse(uriText);
                                // The URI is kept only when its authority is the external storage
                                // documents provider; any other authority gives null.
                                if (parsed != null && "com.android.externalstorage.documents".equals(parsed.getAuthority())) {
                                    uri = parsed;
                                }
                            }
                        }
                    }
                }
            }
            return uri;
        }
        // Types 1 and 3 run the same volume-1 lookup in two separate branches.
        if (storageType != 1) {
            if (storageType == 3 && ((List) this.secondary).size() > 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Intent intent = ((StorageVolume) ((List) this.secondary).get(1)).createOpenDocumentTreeIntent();
                if (intent != null && intent.hasExtra("android.provider.extra.INITIAL_URI")) {
                    BaseBundle extras = intent.getExtras();
                    if (extras != null) {
                        Object initialUri = extras.get("android.provider.extra.INITIAL_URI");
                        if (initialUri != null) {
                            String uriText = initialUri.toString();
                            if (uriText != null) {
                                Uri parsed = Uri.parse(uriText);
                                if (parsed != null && "com.android.externalstorage.documents".equals(parsed.getAuthority())) {
                                    return parsed;
                                }
                            }
                        }
                    }
                }
                return null;
            }
            return null;
        }
        Uri uri = null;
        if (((List) this.secondary).size() > 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Intent intent = ((StorageVolume) ((List) this.secondary).get(1)).createOpenDocumentTreeIntent();
            if (intent != null && intent.hasExtra("android.provider.extra.INITIAL_URI")) {
                BaseBundle extras = intent.getExtras();
                if (extras != null) {
                    Object initialUri = extras.get("android.provider.extra.INITIAL_URI");
                    if (initialUri != null) {
                        String uriText = initialUri.toString();
                        if (uriText != null) {
                            Uri parsed = Uri.parse(uriText);
                            if (parsed != null && "com.android.externalstorage.documents".equals(parsed.getAuthority())) {
                                uri = parsed;
                            }
                        }
                    }
                }
            }
        }
        return uri;
    }

    /**
     * Requires secondary to be a ConversionState. It dismisses that state's progress dialog if one
     * is set, then reports the done flag and output URI to the listener in primary if it is
     * non-null.
     */
    @Override // app.converter2.CompletionCallback
    public final void onComplete() {
        if (((ConversionState) this.secondary).progressDialog != null) {
            ((ConversionState) this.secondary).progressDialog.dismissDialog();
        }
        if (((ResultListener) this.primary) != null) {
            ((ResultListener) this.primary).onResult(((ConversionState) this.secondary).done, ((ConversionState) this.secondary).outputUri);
        }
    }

    /**
     * Replaces both fields with a new Dialog and its message view. A null or empty message hides
     * the text line rather than showing a blank one. The dialog cannot be cancelled, fills the
     * screen width, has a transparent window background and is shown at once.
     */
    public final void showProgress(Activity activity, String message) {
        this.primary = new Dialog(activity);
        ((Dialog) this.primary).setContentView(R.layout.progress_dialog);
        this.secondary = (TextView) ((Dialog) this.primary).findViewById(R.id.message);
        if (message != null) {
            if (message.isEmpty()) {
                ((TextView) this.secondary).setVisibility(View.GONE);
            } else {
                ((TextView) this.secondary).setText(message);
            }
        } else {
            ((TextView) this.secondary).setVisibility(View.GONE);
        }
        ((Dialog) this.primary).setCancelable(false);
        ((Dialog) this.primary).getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((Dialog) this.primary).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((Dialog) this.primary).show();
    }

    /**
     * Updates the text only while the dialog is showing, so before showProgress or after dismissal
     * it does nothing. A message line hidden at creation stays hidden, since its visibility is
     * never reset here.
     */
    public final void setMessage(String message) {
        Dialog dialog = (Dialog) this.primary;
        if (dialog != null) {
            if (!dialog.isShowing()) {
                return;
            }
            TextView textView = (TextView) this.secondary;
            if (textView != null) {
                textView.setText(message);
            }
        }
    }

    /**
     * Storage role: holds the system storage service in primary and, in secondary, the volume list
     * that findStorageRootUri indexes into.
     */
    public ProgressHelper(BaseActivity activity) {
        StorageManager storageManager = (StorageManager) activity.getSystemService("storage");
        this.primary = storageManager;
        this.secondary = storageManager.getStorageVolumes();
    }

    /**
     * Task role: scope in primary, handle in secondary.
     */
    public ProgressHelper(TaskScope scope, TaskHandle handle) {
        this.primary = scope;
        this.secondary = handle;
    }
}
