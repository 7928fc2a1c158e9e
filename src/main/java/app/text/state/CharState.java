/*
 * Mutable holder for three characters and a depth that starts at 1.
 */
package app.text.state;

public final class CharState {
    public char first;
    public char second;
    public char third;

    public int depth = 1;
}
