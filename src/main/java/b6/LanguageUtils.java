package b6;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import pa.Language;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The languages of the in-app picker, in the order of the R.array.languages names, and how a
 * choice is applied.
 */
public final class LanguageUtils {
    public LanguageUtils(Object unused) {
    }

    public static ArrayList getLanguages() {
        ArrayList<Language> languages = new ArrayList<>();
        languages.add(new Language("en", "English"));
        languages.add(new Language("ar", "العربية"));
        languages.add(new Language("de", "Deutsch"));
        languages.add(new Language("es", "Español"));
        languages.add(new Language("fr", "Français"));
        languages.add(new Language("hi", "हिन्दी"));
        languages.add(new Language("it", "Italiano"));
        languages.add(new Language("ja", "日本語"));
        languages.add(new Language("ko", "한국어"));
        languages.add(new Language("pt", "Português"));
        languages.add(new Language("ru", "Русский"));
        languages.add(new Language("tr", "Türkçe"));
        languages.add(new Language("zh", "中文"));
        return languages;
    }

    /**
     * Stores the choice under "language" (MainActivity reads it to mark the current entry) and
     * recreates the activity in that locale.
     */
    public final void apply(Activity activity, String code) {
        activity.getSharedPreferences(activity.getPackageName(), 0).edit().putString("language", code).apply();
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        activity.recreate();
    }
}
