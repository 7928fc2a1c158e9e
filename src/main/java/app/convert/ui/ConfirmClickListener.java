/*
 * Validates and collects the conversion dialog's inputs when confirm is pressed, then passes file
 * name, quality and password to a ConvertCallback. Validation stops at the first failure: it puts
 * an error on that field and focuses it, and the dialog stays open. Along the way, the orientation
 * choice is written to the shared AppState.
 */
package app.convert.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

import base.BaseActivity;

import zalbezo.jpeg.xl.image.viewer.converter.R;

import state.AppState;

public final class ConfirmClickListener implements View.OnClickListener {

    public final EditText fileNameInput;

    public final CheckBox passwordCheckBox;

    public final EditText passwordInput;

    public final Activity activity;

    public final RadioGroup qualityGroup;

    public final RadioGroup orientationGroup;

    public final Dialog dialog;

    public final ConvertCallback listener;

    public ConfirmClickListener(EditText fileNameInput, CheckBox passwordCheckBox, EditText passwordInput, BaseActivity activity, RadioGroup qualityGroup, RadioGroup orientationGroup, Dialog dialog, ConvertCallback listener) {
        this.fileNameInput = fileNameInput;
        this.passwordCheckBox = passwordCheckBox;
        this.passwordInput = passwordInput;
        this.activity = activity;
        this.qualityGroup = qualityGroup;
        this.orientationGroup = orientationGroup;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String fileName = this.fileNameInput.getText().toString();
        boolean isChecked = this.passwordCheckBox.isChecked();
        Context context = this.activity;
        // The password stays empty unless the checkbox is ticked. When it is ticked, a blank or
        // whitespace-only entry blocks confirmation, and a non-blank password is passed on
        // untrimmed.
        String password = "";
        if (isChecked) {
            EditText passwordInput = this.passwordInput;
            password = passwordInput.getText().toString();
            if (password.trim().isEmpty()) {
                passwordInput.setError(context.getString(R.string.enter_password));
                passwordInput.requestFocus();
                return;
            }
        }
        // Quality maps radioButton_o to 100, radioButton_h to 75, radioButton_m to 50 and
        // radioButton_l to 25. Any other id, including -1 for no selection, gives 30. Example:
        // radioButton_m fails the first two tests, matches the third and leaves quality at 50.
        int checkedRadioButtonId = this.qualityGroup.getCheckedRadioButtonId();
        int quality = 100;
        if (checkedRadioButtonId != R.id.radioButton_o) {
            quality = 75;
            if (checkedRadioButtonId != R.id.radioButton_h) {
                quality = 50;
                if (checkedRadioButtonId != R.id.radioButton_m) {
                    quality = 25;
                    if (checkedRadioButtonId != R.id.radioButton_l) {
                        quality = 30;
                    }
                }
            }
        }
        // This is written before the file name check, so the orientation is stored even when
        // confirmation is then rejected. Anything other than portrait, including no selection,
        // counts as landscape.
        AppState.getInstance().landscape = this.orientationGroup.getCheckedRadioButtonId() != R.id.portrait;
        if (fileName.trim().length() <= 0) {
            EditText fileNameInput = this.fileNameInput;
            fileNameInput.setError(context.getString(R.string.enter_file_name_here));
            fileNameInput.requestFocus();
            return;
        }
        // The dialog is dismissed before converting, so it closes even when no callback was
        // supplied. The file name goes out untrimmed.
        this.dialog.dismiss();
        ConvertCallback convertCallback = this.listener;
        if (convertCallback != null) {
            convertCallback.convert(fileName, quality, password);
        }
    }
}
