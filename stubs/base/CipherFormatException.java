// Bridge: the R8 name of BouncyCastle's DataLengthException (unchecked), thrown for input whose
// length does not fit the cipher.
package base;

import org.bouncycastle.crypto.DataLengthException;

public class CipherFormatException extends DataLengthException {
    // R8 merged several exception classes into this one; kind told which (0 = DataLengthException,
    // the only one the app builds, so nothing reads it).
    public CipherFormatException(String message, int kind) {
        super(message);
    }
}
