package storage;

/**
 * A text value to store in the preferences (ContentCallback keeps the JSON of the cached file list
 * in one): raw is the text as given, encoded an already encoded form that wins when set.
 */
public final class StoredText {
    public String encoded;
    public final String raw;

    public StoredText(String raw) {
        this.raw = raw;
    }

    @Override
    public final String toString() {
        // encoded wins once set; until then the raw text is what gets stored.
        return this.encoded != null ? this.encoded : this.raw;
    }
}
