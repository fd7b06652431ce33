/*
 * Rotates the first length bytes of the given array in place, read as one big-endian bit string,
 * so bits leaving one end come back in at the other. StreamCipher rotates each block right when
 * encrypting and left when decrypting.
 */
package com.aspose.drawing.internal.licensing2;

class BitRotator {
    private final byte[] data;
    private final int length;

    public BitRotator(byte[] data, int length) {
        this.data = data;
        this.length = length;
    }

    public void rotateLeft(int n) {
        int mask = 0;
        for (int i = 0; i < n; i++) {
            mask |= (1 << (7 - i));
        }

        // The mask keeps each byte's top n bits, which move into the byte before it. The first
        // byte's top bits wrap around to the last byte.
        int carry = (data[0] & mask) >> (8 - n);
        for (int i = 0; i < length - 1; i++) {
            data[i] = (byte) (((data[i] & 0xFF) << n) | ((data[i + 1] & mask) >> (8 - n)));
        }
        data[length - 1] = (byte) (((data[length - 1] & 0xFF) << n) | carry);
    }

    public void rotateRight(int n) {
        int mask = (1 << n) - 1;
        int carry = (data[length - 1] & mask);
        for (int i = length - 1; i > 0; i--) {
            data[i] = (byte) (((data[i] & 0xFF) >>> n) | ((data[i - 1] & mask) << (8 - n)));
        }
        data[0] = (byte) (((data[0] & 0xFF) >>> n) | (carry << (8 - n)));
    }

    public byte[] getData() {
        return data;
    }
}
