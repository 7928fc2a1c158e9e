// Bridge: the R8 name of BouncyCastle's KeyParameter (the raw key bytes).
package params;

import crypto.padding.BlockParams;

import org.bouncycastle.crypto.params.KeyParameter;

public class KeyParam extends KeyParameter implements BlockParams {
    public KeyParam(byte[] key) {
        super(key);
    }
}
