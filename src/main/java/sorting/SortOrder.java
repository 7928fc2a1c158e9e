/*
 * Direction of QueryArgs' sort; DESCENDING reverses the chosen field's comparator.
 */
package sorting;

public enum SortOrder {
    ASCENDING,
    DESCENDING
}
