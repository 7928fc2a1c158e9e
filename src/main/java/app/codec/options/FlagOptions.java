package app.codec.options;

import app.core.OptionException;

/**
 * Options held as an int bit set; subclasses define which bits are allowed and any rules between
 * them.
 */
public abstract class FlagOptions {
    public int flags = 0;

    public FlagOptions() {
    }

    /**
     * The flags are checked before they are stored, so a rejected value leaves flags at 0 and the
     * constructor throws.
     */
    public FlagOptions(int i2) throws OptionException {
        applyFlags(i2);
        applyFlags(i2);
        this.flags = i2;
    }

    public abstract int allowedMask();

    public final void applyFlags(int i2) throws OptionException {
        // Any bit outside the allowed mask is reported in hex; for example mask 0x1e00 and input
        // 0x2200 report 0x2000.
        int iAllowedMask = (~allowedMask()) & i2;
        if (iAllowedMask != 0) {
            throw new OptionException("The option bit(s) 0x" + Integer.toHexString(iAllowedMask) + " are invalid!");
        }
        validate(i2);
    }

    public void validate(int i2) throws OptionException {
    }

    public final boolean hasFlag(int i2) {
        return (this.flags & i2) != 0;
    }

    public final void setFlag(int i2, boolean z10) {
        // Sets the bits when z10 is true and clears them otherwise, leaving all other bits as they
        // are.
        this.flags = z10 ? this.flags | i2 : (~i2) & this.flags;
    }

    /**
     * Equality and hash use only the flag bits; a non-FlagOptions argument throws
     * ClassCastException.
     */
    public final boolean equals(Object obj) {
        return this.flags == ((FlagOptions) obj).flags;
    }

    public final int hashCode() {
        return this.flags;
    }

    public final String toString() {
        return "0x" + Integer.toHexString(this.flags);
    }
}
