// Bridge: the R8 name of BouncyCastle's ParametersWithIV (a key plus the chaining IV).
package params;

import crypto.padding.BlockParams;

import org.bouncycastle.crypto.params.ParametersWithIV;

public class KeyParamWithIv extends ParametersWithIV implements BlockParams {
    public KeyParamWithIv(KeyParam key, byte[] iv) {
        super(key, iv);
    }
}
