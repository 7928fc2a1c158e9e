package model;

/**
 * One record of the converted-files list. path is the output's uri; option is the stored record
 * line itself, which PDFReader gets as pref_string so it can drop the record; converted marks a PDF.
 */
public final class ConvertedItem {
    public final String path;
    public final String name;
    public final String date;
    public final boolean converted;
    public final String extension;
    public final String size;
    /**
     * Kept as the whole stored line rather than parsed, so the reader gets back exactly what was
     * stored.
     */
    public final String option;

    public ConvertedItem(String path, String name, String date, boolean converted, String extension, String size,
            String option) {
        this.path = path;
        this.name = name;
        this.date = date;
        this.converted = converted;
        this.extension = extension;
        this.size = size;
        this.option = option;
    }
}
