/*
 * Switches the conversion settings form between a default preset and custom mode whenever the
 * radio selection changes. Choosing the default option collapses four setting sections and resets
 * the quality text, both spinners and the default radio. Any other choice reveals the sections
 * again and leaves their values alone.
 */
package app.convert.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import zalbezo.jpeg.xl.image.viewer.converter.R;

/**
 * The listener holds the eight views it was built with and acts only on those.
 */
public final class ConfigChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final LinearLayout firstSection;
    public final LinearLayout secondSection;
    public final LinearLayout thirdSection;
    public final LinearLayout fourthSection;
    public final EditText qualityInput;
    public final Spinner formatSpinner;
    public final Spinner qualitySpinner;
    public final RadioButton defaultRadio;

    public ConfigChangeListener(LinearLayout firstSection, LinearLayout secondSection, LinearLayout thirdSection, LinearLayout fourthSection, EditText qualityInput, Spinner formatSpinner, Spinner qualitySpinner, RadioButton defaultRadio) {
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.fourthSection = fourthSection;
        this.qualityInput = qualityInput;
        this.formatSpinner = formatSpinner;
        this.qualitySpinner = qualitySpinner;
        this.defaultRadio = defaultRadio;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // The decision comes from the group's current checked id, not from the checkedId argument.
        int checkedRadioButtonId = group.getCheckedRadioButtonId();
        if (checkedRadioButtonId == R.id.default_config) {
            firstSection.setVisibility(View.GONE);
            secondSection.setVisibility(View.GONE);
            thirdSection.setVisibility(View.GONE);
            fourthSection.setVisibility(View.GONE);
            // The default preset sets the quality text to "75", the format spinner to position 0
            // and the quality spinner to position 6, so these positions depend on the order of
            // each spinner's items.
            this.qualityInput.setText(String.valueOf(75));
            this.formatSpinner.setSelection(0);
            this.qualitySpinner.setSelection(6);
            this.defaultRadio.setChecked(true);
            return;
        }
        // Any other id, including -1 when nothing is checked, shows all four sections and keeps
        // whatever values the user had entered.
        firstSection.setVisibility(View.VISIBLE);
        secondSection.setVisibility(View.VISIBLE);
        thirdSection.setVisibility(View.VISIBLE);
        fourthSection.setVisibility(View.VISIBLE);
    }
}
