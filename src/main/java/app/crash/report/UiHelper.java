package app.crash.report;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import app.convert.ui.ConfirmClickListener;
import app.convert.ui.ConvertCallback;
import app.convert.ui.ProgressHelper;
import app.convert.ui.SelectionCallback;
import app.dialog.IndexedClickListener;
import app.ui.gallery.ConverterClickListener;

import base.BaseActivity;

import buttons.CancelClickListener;

import zalbezo.jpeg.xl.image.viewer.converter.R;

/**
 * The app's dialog helper: message dialogs, the progress dialog, the format choice and the PDF
 * options dialog.
 */
public final class UiHelper {

    private UiHelper() {
    }

    /**
     * A message with up to two buttons; a button whose text is empty is left out.
     */
    public static AlertDialog showDialog(Context context, String message, String positive, String negative,
                                         DialogInterface.OnClickListener positiveListener,
                                         DialogInterface.OnClickListener negativeListener, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message).setCancelable(cancelable);
        // A null or empty text leaves the button out, and its listener is then dropped too.
        if (positive != null && !positive.isEmpty()) {
            builder.setPositiveButton(positive, positiveListener);
        }
        if (negative != null && !negative.isEmpty()) {
            builder.setNegativeButton(negative, negativeListener);
        }
        // Returned already shown, so the caller can dismiss it later.
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /** Shows the progress dialog with the message; dismissDialog() on the result closes it. */
    public static ProgressHelper showProgress(Activity activity, String message) {
        ProgressHelper progressHelper = new ProgressHelper((Object) null, (Object) null);
        progressHelper.showProgress(activity, message);
        return progressHelper;
    }

    public static void showMessage(Context context, String message, boolean longDuration) {
        Toast.makeText(context, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * The output format choice: JPEG, PNG, WEBP or PDF; the callback gets the index (3 = PDF). The
     * anchor argument is the caller's picker helper and plays no part in the choice.
     */
    public static AlertDialog showSelectionDialog(Context context, Object anchor, SelectionCallback callback, boolean cancelable) {
        CharSequence[] formats = {context.getString(R.string.jpeg), context.getString(R.string.png), context.getString(R.string.webp), context.getString(R.string.pdf)};
        // This order fixes the index the callback gets: 0 JPEG, 1 PNG, 2 WEBP, 3 PDF. Cancel has
        // no listener, so it only closes and select() is never called.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.format)
                .setItems(formats, new IndexedClickListener(callback, 0))
                .setNegativeButton(R.string.cancel, null)
                .setCancelable(cancelable)
                .create();
        dialog.show();
        return dialog;
    }

    /** The PDF options from the main screen. */
    public static Dialog showOptionsDialog(Activity activity, ConvertCallback callback) {
        return showCustomDialog(activity, callback);
    }

    /**
     * The PDF options (password_dialog with its options section): file name, quality, orientation
     * and a password behind the check box. ConfirmClickListener checks the entries and calls
     * convert(fileName, quality, password).
     */
    public static Dialog showCustomDialog(Context context, ConvertCallback callback) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.password_dialog);
        // The options section is made visible for this use of password_dialog.
        dialog.findViewById(R.id.options_section).setVisibility(View.VISIBLE);
        EditText fileName = dialog.findViewById(R.id.file_name);
        CheckBox passwordCheck = dialog.findViewById(R.id.password_check);
        EditText password = dialog.findViewById(R.id.password);
        RadioGroup qualityGroup = dialog.findViewById(R.id.quality_group);
        RadioGroup orientationGroup = dialog.findViewById(R.id.orientation_group);
        Button proceed = dialog.findViewById(R.id.proceed);
        Button cancel = dialog.findViewById(R.id.cancel);
        // The password field shows only while the box is checked.
        password.setVisibility(View.GONE);
        passwordCheck.setOnClickListener(new ConverterClickListener(passwordCheck, 1, password));
        // The cast requires context to be a BaseActivity; any other context throws here.
        proceed.setOnClickListener(new ConfirmClickListener(fileName, passwordCheck, password, (BaseActivity) context, qualityGroup, orientationGroup, dialog, callback));
        cancel.setOnClickListener(new CancelClickListener(dialog, 0));
        // Set after setContentView: full width, with height fitting the form.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        return dialog;
    }
}
