/*
 * Option bits whose allowed set and checks depend on a mode fixed at construction. The mask
 * differs between mode 0 and other modes. Only mode 1 adds rules: the 256 and 512 bits exclude
 * each other, and bit 2 may not be set with either of them.
 */
package app.codec.options;

import app.core.OptionException;

public final class StructOptions extends FlagOptions {
    public final int mode;

    @Override
    public final void validate(int options) throws OptionException {
        switch (mode) {
            case 1:
                int structBit = options & 256;
                int arrayBit = options & 512;
                if (structBit > 0 && arrayBit > 0) {
                    throw new OptionException("IsStruct and IsArray options are mutually exclusive");
                }
                // 768 is the 256 and 512 bits together, so this fails when bit 2 is set with
                // either of them.
                if ((options & 2) > 0 && (options & 768) > 0) {
                    throw new OptionException("Structs and arrays can't have \"value\" options");
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final int allowedMask() {
        switch (mode) {
            case 0:
                return 7680;
            default:
                return -1073733646;
        }
    }

    public final boolean isArray() {
        switch (mode) {
            case 0:
                return hasFlag(512);
            default:
                return hasFlag(512);
        }
    }

    public final boolean isCompact() {
        switch (mode) {
            case 0:
                return hasFlag(4096);
            default:
                return hasFlag(4096);
        }
    }

    public final boolean isStructOrArray() {
        // True when the 256 bit, the 512 bit or both are set.
        return (this.flags & 768) > 0;
    }

    // The flags are checked here, after the mode is set, because the check runs through the
    // overridden methods, which read the mode.
    public StructOptions(int options, int mode) throws OptionException {
        super();
        this.mode = mode;
        applyFlags(options);
        this.flags = options;
    }

    /**
     * Starts with no flags set and runs no check.
     */
    public StructOptions(int mode) {
        super();
        this.mode = mode;
    }
}
