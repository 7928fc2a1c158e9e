/*
 * Receives an integer selection code, such as the 5 or 6 sent when a dialog is dismissed.
 */
package app.convert.ui;

public interface SelectionCallback {
    void select(int position);
}
