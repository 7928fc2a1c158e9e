/*
 * Checked exception with the fixed message "pad block corrupted"; getCause is overridden to always
 * return null.
 */
package crypto.padding;

public final class PadBlockException extends Exception {
    public PadBlockException() {
        super("pad block corrupted");
    }

    @Override
    public final Throwable getCause() {
        return null;
    }
}
