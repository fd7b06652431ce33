/*
 * Encrypts or decrypts a stream in blocks as long as the key. encrypt rotates each block's bits
 * right by n and then XORs the block with the key, and decrypt XORs first and then rotates left,
 * undoing the steps in reverse order. With a non-empty key the output is as long as the input, and
 * a short final block is processed over only its own bytes.
 */
package com.aspose.drawing.internal.licensing2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public final class StreamCipher {

    private StreamCipher() {
    }

    public static void encrypt(InputStream srcStream, OutputStream dstStream, byte[] key) throws IOException {
        byte[] buf0 = new byte[key.length];
        byte[] buf = new byte[key.length];

        // n is the key length mod 8, raised to 1 when that is 0: a 5-byte key rotates by 5 bits
        // and a 16-byte key by 1.
        int n = key.length & 0x07;
        if (n <= 0) {
            n = 1; // rotate by at least one bit
        }

        int read;
        while ((read = readFully(srcStream, buf0, key.length)) > 0) {
            BitRotator rotator = new BitRotator(buf0, read);
            rotator.rotateRight(n);
            // XOR rotated data with key
            for (int x = 0; x < read; x++) {
                buf[x] = (byte) (buf0[x] ^ key[x]);
            }
            dstStream.write(buf, 0, read);
        }
    }

    public static void decrypt(InputStream srcStream, OutputStream dstStream, byte[] key) throws IOException {
        byte[] buf0 = new byte[key.length];
        byte[] buf = new byte[key.length];

        int n = key.length & 0x07;
        if (n <= 0) {
            n = 1; // rotate by at least one bit
        }

        int read;
        while ((read = readFully(srcStream, buf0, key.length)) > 0) {
            // XOR data with key first
            for (int x = 0; x < read; x++) {
                buf[x] = buf0[x];
                buf[x] ^= key[x];
            }
            BitRotator rotator = new BitRotator(buf, read);
            rotator.rotateLeft(n);
            dstStream.write(rotator.getData(), 0, read);
        }
    }

    /**
     * Keeps reading until len bytes arrive or the stream ends, so blocks line up even when read
     * returns fewer bytes. It returns 0 at end of stream, which ends the callers' loops, and also
     * returns 0 for an empty key, so nothing is written.
     */
    private static int readFully(InputStream in, byte[] data, int len) throws IOException {
        Arrays.fill(data, (byte) 0);
        int n = len;
        if (n < 0) {
            return n;
        }
        int totalRead = 0;
        while (n > 0) {
            int read = in.read(data, totalRead, n);
            if (read < 0) {
                break;
            }
            totalRead += read;
            n -= read;
        }
        return totalRead;
    }
}
