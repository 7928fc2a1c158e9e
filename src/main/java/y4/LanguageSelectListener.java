package y4;

import android.app.Activity;
import android.content.DialogInterface;

import b6.LanguageUtils;

import pa.Language;

import java.util.ArrayList;

/**
 * The language picker's choice: applies the picked language and closes the dialog.
 */
public final class LanguageSelectListener implements DialogInterface.OnClickListener {
    public final LanguageUtils languageUtils;
    public final Activity activity;

    // Kind 2 is its only kind, so it is not kept.
    public LanguageSelectListener(LanguageUtils languageUtils, int kind, Activity activity) {
        this.languageUtils = languageUtils;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ArrayList languages = LanguageUtils.getLanguages();
        dialog.dismiss();
        // The dialog always closes, but only a position inside the language list applies a
        // language, so negative button ids do nothing more.
        if (which >= 0 && which < languages.size()) {
            languageUtils.apply(activity, ((Language) languages.get(which)).code);
        }
    }
}
