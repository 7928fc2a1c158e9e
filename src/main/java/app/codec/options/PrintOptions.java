/*
 * Print settings: option bits checked by the inherited mask test, plus indent level, indent
 * string, line break and maximum width kept as plain fields.
 */
package app.codec.options;

import app.core.OptionException;

public final class PrintOptions extends FlagOptions {
    public int indentLevel = 0;
    public String indent = "  ";
    public String newline = "\n";
    public int maxWidth = 2048;

    public PrintOptions() {
    }

    /**
     * Copies by building a new instance from the flag bits, which runs the mask check again, then
     * copying the four other fields; returns null if that check throws.
     */
    @Override
    public final Object clone() {
        try {
            PrintOptions printOptions = new PrintOptions(this.flags);
            printOptions.indentLevel = this.indentLevel;
            printOptions.indent = this.indent;
            printOptions.newline = this.newline;
            printOptions.maxWidth = this.maxWidth;
            return printOptions;
        } catch (OptionException e) {
            return null;
        }
    }

    @Override
    public final int allowedMask() {
        return 13168;
    }

    public PrintOptions(int options) throws OptionException {
        super(options);
    }
}
