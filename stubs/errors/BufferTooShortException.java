// Bridge: the R8 name of BouncyCastle's OutputLengthException (unchecked), thrown when the output
// array cannot take the result.
package errors;

import org.bouncycastle.crypto.OutputLengthException;

public class BufferTooShortException extends OutputLengthException {
    public BufferTooShortException() {
        super("output buffer too short");
    }
}
