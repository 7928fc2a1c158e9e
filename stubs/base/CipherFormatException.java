// Bridge: the R8 name of BouncyCastle's DataLengthException (unchecked), thrown for input whose
// length does not fit the cipher.
package base;

import org.bouncycastle.crypto.DataLengthException;

public class CipherFormatException extends DataLengthException {
    // R8 merged several exception classes into this one; kind tells which (0 = DataLengthException,
    // the only one the app builds).
    public final int kind;

    public CipherFormatException(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
