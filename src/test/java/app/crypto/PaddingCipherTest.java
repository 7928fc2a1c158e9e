/*
 * Round-trips data through PaddingCipher over a ChainedBlockMode with a BlockEngine, using a
 * 16-byte key and IV. Tests fill the cipher's buffer and bufferOffset directly and then call
 * doFinal. Decryption sends all but the last block through the mode and leaves the final block for
 * doFinal to unpad. The cases cover empty, short and full-block input, a wrong IV and an output
 * array that is too small.
 */
package app.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import crypto.padding.PadBlockException;

import engines.BlockEngine;

import errors.BufferTooShortException;

import java.util.Arrays;

import modes.ChainedBlockMode;

import org.junit.Test;

import params.KeyParam;
import params.KeyParamWithIv;

public class PaddingCipherTest {
    private static final byte[] KEY = "0123456789abcdef".getBytes();
    private static final byte[] IV = "fedcba9876543210".getBytes();

    private static PaddingCipher cipher(boolean encrypt, byte[] iv) {
        ChainedBlockMode mode = new ChainedBlockMode(new BlockEngine());
        PaddingCipher cipher = new PaddingCipher(mode);
        cipher.encrypting = encrypt;
        cipher.reset();
        KeyParamWithIv params = new KeyParamWithIv(new KeyParam(KEY), iv);
        // BlockTransform.init is the encrypting set-up CallbackAdapter uses
        if (encrypt) {
            cipher.cipher.init(params);
        } else {
            mode.init(false, params);
        }
        return cipher;
    }

    // Leading blocks go straight through the mode; the last one is buffered for doFinal.
    private static byte[] decrypt(byte[] data, byte[] iv) throws PadBlockException {
        PaddingCipher cipher = cipher(false, iv);
        // The data must be a non-empty multiple of 16 bytes, and last is the offset of the final
        // block; for example, 32 bytes gives last = 16, so one block goes through the mode.
        int last = data.length - 16;
        byte[] out = new byte[data.length];
        for (int i = 0; i < last; i += 16) {
            cipher.cipher.processBlock(i, i, data, out);
        }
        System.arraycopy(data, last, cipher.buffer, 0, 16);
        cipher.bufferOffset = 16;
        byte[] tail = new byte[16];
        // doFinal returns the byte count left after padding is removed: 15 for the 15-byte input
        // and 0 for the empty one.
        int n = cipher.doFinal(tail);
        System.arraycopy(tail, 0, out, last, n);
        // Keeps the leading blocks plus the unpadded tail and drops the rest of the output array.
        return Arrays.copyOf(out, last + n);
    }

    @Test
    public void roundTripsEmptyShortAndFullBlock() throws Exception {
        for (int length : new int[] {0, 15, 16}) {
            byte[] plain = new byte[length];
            for (int i = 0; i < length; i++) {
                plain[i] = (byte) (i * 7 + 1);
            }
            // Each length gets a fresh encrypting cipher, and the plaintext is copied straight
            // into its buffer, with bufferOffset marking how much of the buffer is filled.
            PaddingCipher enc = cipher(true, IV);
            System.arraycopy(plain, 0, enc.buffer, 0, length);
            enc.bufferOffset = length;
            byte[] out = new byte[32];
            // The 32-byte output leaves room for the extra padding block that a full 16-byte input
            // needs.
            int written = enc.doFinal(out);
            // a full block gets a whole block of padding after it
            assertEquals(length == 16 ? 32 : 16, written);
            assertArrayEquals(plain, decrypt(Arrays.copyOf(out, written), IV));
        }
    }

    @Test(expected = PadBlockException.class)
    public void badPaddingThrows() throws Exception {
        PaddingCipher enc = cipher(true, IV);
        // An empty buffer encrypts to one block made only of padding.
        enc.bufferOffset = 0;
        byte[] out = new byte[16];
        enc.doFinal(out);
        // a different IV flips the last plaintext byte, so the pad count 16 becomes invalid
        byte[] otherIv = IV.clone();
        otherIv[15] ^= 0x55;
        decrypt(out, otherIv);
    }

    @Test(expected = BufferTooShortException.class)
    public void shortOutputThrows() throws Exception {
        // A full buffer needs 32 output bytes, so a 16-byte array must be rejected.
        PaddingCipher enc = cipher(true, IV);
        enc.bufferOffset = 16;
        enc.doFinal(new byte[16]);
    }
}
