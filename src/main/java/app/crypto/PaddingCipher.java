/*
 * Adds and removes PKCS#7 padding around a block transform, using a one-block buffer whose filled
 * length is bufferOffset. On encryption, doFinal first flushes a full buffer if there is one, then
 * pads what remains and encrypts it. On decryption, doFinal decrypts the single buffered block in
 * place, checks its padding and copies out the unpadded bytes. reset zeroes the buffer and resets
 * the transform, and doFinal calls it after writing output and before each exception it raises
 * itself.
 */
package app.crypto;

import base.CipherFormatException;

import org.bouncycastle.crypto.paddings.PKCS7Padding;

import errors.BufferTooShortException;

import crypto.padding.BlockTransform;
import crypto.padding.PadBlockException;

public final class PaddingCipher {

    // Padding algorithm.
    public final PKCS7Padding padding;

    // Underlying block cipher.
    public BlockTransform cipher;

    // Buffer for accumulated block input, and output for final output.
    public byte[] buffer;

    // Number of bytes currently in the input buffer.
    public int bufferOffset;

    // Whether we're encrypting as opposed to decryption.
    public boolean encrypting;

    public PaddingCipher(BlockTransform cipher) {
        this.padding = new PKCS7Padding();
        this.cipher = cipher;
        // The buffer holds exactly one block, so bufferOffset ranges from 0 to the block size.
        this.buffer = new byte[cipher.getBlockSize()];
        this.bufferOffset = 0;
    }

    // Process a final buffer.
    public final int doFinal(byte[] outBytes) throws PadBlockException {
        int size = this.cipher.getBlockSize();
        int bytesPut = 0;
        if (this.encrypting) {
            if (this.bufferOffset == size) {
                // A full buffer needs two blocks of output: the buffered block plus a whole block
                // of padding.
                if ((size * 2) + 0 > outBytes.length) {
                    reset();
                    throw new BufferTooShortException();
                }
                bytesPut = this.cipher.processBlock(0, 0, buffer, outBytes);
                this.bufferOffset = 0;
            }
            byte[] array = this.buffer;
            int i = this.bufferOffset;
            // Pad the final input buffer to a full block.
            this.padding.getClass();
            // Each pad byte holds the pad length. With a 16-byte block and 5 bytes buffered, 11
            // bytes of value 11 are added; an empty buffer gets 16 bytes of 16.
            byte padValue = (byte) (array.length - i);
            while (i < array.length) {
                array[i] = padValue;
                i++;
            }
            // The padded block is placed after the bytesPut bytes already written by the flush
            // above.
            int processBlock = this.cipher.processBlock(0, 0 + bytesPut, this.buffer, outBytes);
            reset();
            return processBlock + bytesPut;
        }
        if (this.bufferOffset != size) {
            reset();
            throw new CipherFormatException("last block incomplete in decryption", 0);
        }
        bytesPut = this.cipher.processBlock(0, 0, this.buffer, this.buffer);
        this.bufferOffset = 0;
        try {
            // verify the padding without leaving the loop early
            PKCS7Padding pad = this.padding;
            byte[] block = this.buffer;
            pad.getClass();
            int padCount = block[block.length - 1] & 255;
            int validCount = 0;

            // Flags are ORed over every byte instead of stopping at the first mismatch. A last
            // byte of 0, or one above the block length, is invalid; a last byte of 3 requires the
            // final three bytes all to be 3.
            int invalid = (padCount == 0 ? 1 : 0) | (padCount > block.length ? 1 : 0);
            for (int bias = 0; bias < block.length; bias++) {
                invalid |= (block.length - bias <= padCount ? 1 : 0) & (block[bias] != ((byte) padCount) ? 1 : 0);
            }
            if (invalid == 0) {
                validCount = padCount;
            }
            if (invalid != 0) {
                throw new PadBlockException();
            }
            // If the transform reported 16 bytes and padCount is 3, 13 plaintext bytes are copied
            // out.
            int outLength = bytesPut - validCount;
            System.arraycopy(this.buffer, 0, outBytes, 0, outLength);
            reset();
            return outLength;
        } catch (Throwable error) {
            reset();
            throw error;
        }
    }

    // Clears the buffer and resets the underlying cipher.
    public final void reset() {
        int i = 0;
        while (true) {
            byte[] buf = this.buffer;
            if (i >= buf.length) {
                break;
            }
            buf[i] = 0;
            i++;
        }
        this.bufferOffset = 0;
        this.cipher.reset();
    }

}
