// Own small replacement of XMPCore's XMPException as the option classes throw it: a rejected option
// value. Unchecked, as its callers catch it around code that declares nothing.
package app.core;

public class OptionException extends RuntimeException {
    /**
     * Unlike XMPException, keeps no error code.
     */
    public OptionException(String message) {
        super(message);
    }
}
