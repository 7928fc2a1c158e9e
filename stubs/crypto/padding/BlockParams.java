// Bridge: the R8 name of BouncyCastle's CipherParameters, the key material a BlockTransform is
// set up with.
package crypto.padding;

import org.bouncycastle.crypto.CipherParameters;

public interface BlockParams extends CipherParameters {
}
