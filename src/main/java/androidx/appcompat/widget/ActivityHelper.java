package androidx.appcompat.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.converter.ConversionDialogClickListener;

import viewer.ViewerListener;

import zalbezo.jpeg.xl.image.viewer.converter.R;

import java.util.ArrayList;

/**
 * An app helper kept in an AppCompat package; its kind picks its role: 14 is the view binding
 * of fragment_converted, 0 the conversion progress dialog (b = the Dialog, c = its Activity), 1 the
 * document picker and output-folder picker of an activity (d = the activity, c = the path callback).
 */
public final class ActivityHelper {
    public final int kind;
    public Object b;
    public Object c;
    public Object d;

    // fragment_converted's views (kind 14) that the list reads; its add and convert controls are
    // looked up with them but never used.
    public RecyclerView recyclerView;
    public TextView noSelectedImage;
    public ProgressBar progressBar;

    /**
     * Only root, the list, the empty-list text and the progress bar are kept; add, bottomControl
     * and convert are dropped.
     */
    public ActivityHelper(RelativeLayout root, ImageView add, RelativeLayout bottomControl, TextView convert,
            RecyclerView recyclerView, TextView noSelectedImage, ProgressBar progressBar, int kind) {
        this.kind = kind;
        this.b = root;
        this.recyclerView = recyclerView;
        this.noSelectedImage = noSelectedImage;
        this.progressBar = progressBar;
    }

    /**
     * The progress dialog of a running conversion; it cannot be dismissed by the user, only stopped
     * through its stop button, which asks first.
     */
    public ActivityHelper(Activity activity, int kind) {
        this.kind = kind;
        this.c = activity;
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.progress_dialog);
        dialog.setCancelable(false);
        View stop = dialog.findViewById(R.id.stop);
        // A layout without a stop view leaves the dialog with no way to stop it.
        if (stop != null) {
            stop.setVisibility(View.VISIBLE);
            stop.setOnClickListener(new ConversionDialogClickListener(this, 1));
        }
        this.b = dialog;
    }

    public ActivityHelper(Activity activity) {
        this.kind = 1;
        this.d = activity;
    }

    public final void setMessage(String message) {
        // Only valid for the dialog role: b must be the Dialog, or the cast throws.
        TextView text = ((Dialog) b).findViewById(R.id.message);
        if (text != null) {
            text.setText(message);
        }
    }

    public final void show() {
        Activity activity = (Activity) c;
        // A dialog shown on a finishing or destroyed activity throws a window error, so it is
        // skipped then.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            ((Dialog) b).show();
        }
    }

    /**
     * Shows the chosen output storage's label in the path view of the callback held in c (an
     * AppTaskRunner whose delegate is that TextView).
     */
    public final void showStorageOption(int option, boolean chosen) {
        // Does nothing unless c is such a runner with a TextView delegate; chosen is never read.
        if (c instanceof app.core2.AppTaskRunner && ((app.core2.AppTaskRunner) c).delegate instanceof TextView) {
            String[] labels = ((Activity) d).getResources().getStringArray(R.array.storage_options);
            // An out-of-range option leaves the label unchanged.
            if (option >= 0 && option < labels.length) {
                ((TextView) ((app.core2.AppTaskRunner) c).delegate).setText(labels[option]);
            }
        }
    }

    /**
     * Opens the system document picker (several files at once) under the given title; the picked
     * documents come back to the callback as uri strings. The result is received by a small headless
     * fragment, since the activity itself does not handle activity results.
     */
    public final void open(String title, ViewerListener callback) {
        FragmentManager manager = ((FragmentActivity) d).getSupportFragmentManager();
        // Looked up by tag first, so repeated opens reuse one fragment instead of adding another.
        PickerFragment fragment = (PickerFragment) manager.findFragmentByTag(PickerFragment.TAG);
        if (fragment == null) {
            fragment = new PickerFragment();
            // commitNow attaches it at once; startActivityForResult below throws on a fragment
            // that is not yet added.
            manager.beginTransaction().add(fragment, PickerFragment.TAG).commitNow();
        }
        // Set on every open, so the latest caller gets the result. The field is not restored when
        // the fragment is re-created, so it is null then and the result is dropped.
        fragment.callback = callback;
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // JXL has no MIME type on many devices, so every file is offered and the caller keeps .jxl.
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        // Started from the fragment so that its onActivityResult, not the activity's, gets the
        // result.
        fragment.startActivityForResult(Intent.createChooser(intent, title), PickerFragment.REQUEST_PICK);
    }

    public static final class PickerFragment extends Fragment {
        static final String TAG = "document_picker";
        static final int REQUEST_PICK = 4101;
        ViewerListener callback;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Cancel, another request code, missing data or no callback all return without calling
            // back.
            if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK || data == null || callback == null) {
                return;
            }
            ArrayList<String> picked = new ArrayList<>();
            // Several picks arrive as ClipData; a single pick may arrive only through getData().
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    Uri uri = clipData.getItemAt(i).getUri();
                    if (uri != null) {
                        picked.add(uri.toString());
                    }
                }
            } else if (data.getData() != null) {
                picked.add(data.getData().toString());
            }
            // Called even when the list is empty, e.g. when every clip item has a null uri.
            callback.onImagesPicked(picked);
        }
    }
}
