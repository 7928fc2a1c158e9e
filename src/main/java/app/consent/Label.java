/*
 * Mutable holder for a single string, first set by the constructor.
 */
package app.consent;

public final class Label {
    public String text = null;

    public Label(String text) {
        this.text = text;
    }
}
