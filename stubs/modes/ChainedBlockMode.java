// Bridge: the R8 name of BouncyCastle's CBCBlockCipher, seen by PaddingCipher as a BlockTransform.
package modes;

import crypto.padding.BlockParams;
import crypto.padding.BlockTransform;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.modes.CBCBlockCipher;

public class ChainedBlockMode extends CBCBlockCipher implements BlockTransform {

    public ChainedBlockMode(BlockCipher engine) {
        super(engine);
    }

    // BlockTransform.init carries no direction: its one caller (CallbackAdapter's cipher) encrypts.
    // Decryption goes through the inherited init(false, params).
    @Override
    public void init(BlockParams params) {
        init(true, params);
    }

    // Offsets first, then the arrays, as PaddingCipher passes them.
    @Override
    public int processBlock(int inOff, int outOff, byte[] in, byte[] out) {
        return processBlock(in, inOff, out, outOff);
    }
}
