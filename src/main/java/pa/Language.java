package pa;

/**
 * One entry of the in-app language picker; its shown name is the entry of R.array.languages at the
 * same index.
 */
public final class Language {
    public final String code;

    public Language(String code) {
        // Matched by position, so the order of languages must follow R.array.languages.
        this.code = code;
    }
}
