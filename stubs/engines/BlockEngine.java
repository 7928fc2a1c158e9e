// Bridge: the R8 name of BouncyCastle's AESEngine, the block engine under the chaining mode.
package engines;

import org.bouncycastle.crypto.engines.AESEngine;

public class BlockEngine extends AESEngine {
}
