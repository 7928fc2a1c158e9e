package b6;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import app.util.PrefsUtils;

import pa.Language;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The languages of the in-app picker, by code in the order of the R.array.languages names the
 * picker shows, and how a choice is applied.
 */
public final class LanguageUtils {
    /**
     * The argument is ignored.
     */
    public LanguageUtils(Object unused) {
    }

    public static ArrayList getLanguages() {
        ArrayList<Language> languages = new ArrayList<>();
        // Index i here must name the same language as entry i of R.array.languages. Add a new code
        // and its name at the same position.
        for (String code : new String[]{"en", "ar", "de", "es", "fr", "hi", "it", "ja", "ko", "pt", "ru", "tr", "zh"}) {
            languages.add(new Language(code));
        }
        return languages;
    }

    /**
     * Stores the choice under "language" (MainActivity reads it to mark the current entry) and
     * recreates the activity in that locale.
     */
    public final void apply(Activity activity, String code) {
        PrefsUtils.prefs(activity).edit().putString("language", code).apply();
        Locale locale = new Locale(code);
        // Changes the default locale for the whole process, including formatDate's output.
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        // Rebuilds the views so strings load in the new locale. The stored code outlives the
        // recreate.
        activity.recreate();
    }
}
