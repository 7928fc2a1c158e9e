/*
 * Holds option bits in one int and checks them before storing them: a bit outside the subclass's
 * allowedMask is rejected, then the subclass's validate rules run. Equality, hash code and text
 * form all come from the bits alone.
 */
package app.codec.options;

import app.core.OptionException;

public abstract class FlagOptions {
    public int flags = 0;

    public FlagOptions() {
    }

    public FlagOptions(int options) throws OptionException {
        applyFlags(options);
        applyFlags(options);
        this.flags = options;
    }

    public abstract int allowedMask();

    public final void applyFlags(int options) throws OptionException {
        // A bit is invalid if it is set in options but missing from the allowed mask; for example,
        // mask 0xF0 and options 0x1F give 0x0F.
        int invalidBits = (~allowedMask()) & options;
        if (invalidBits != 0) {
            throw new OptionException("The option bit(s) 0x" + Integer.toHexString(invalidBits) + " are invalid!");
        }
        validate(options);
    }

    public void validate(int options) throws OptionException {
    }

    public final boolean hasFlag(int mask) {
        return (this.flags & mask) != 0;
    }

    public final void setFlag(int mask, boolean value) {
        // Sets the bits when value is true and clears them otherwise, leaving all other bits as they
        // are.
        this.flags = value ? this.flags | mask : (~mask) & this.flags;
    }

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
