package sorting;

/**
 * What the pre-API-30 file scan (QueryArgs) sorts its results by.
 */
public enum SortField {
    NAME,
    /**
     * DATE means the file's last-modified time.
     */
    DATE,
    SIZE
}
