package pa;

/**
 * One entry of the in-app language picker.
 */
public final class Language {
    public final String code;
    public final String name;

    public Language(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
