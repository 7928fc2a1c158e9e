/*
 * Contract for a block transform: it reports a block size, is initialised with BlockParams, can be
 * reset, and processes blocks between two byte arrays.
 */
package crypto.padding;

public interface BlockTransform {
    int getBlockSize();

    void init(BlockParams params);

    void reset();

    int processBlock(int in, int out, byte[] data, byte[] block);
}
