package com.aspose.drawing.internal.imagingutils;

/**
 * Copies runs of bits between byte arrays; bit 0 is the most significant bit of byte 0.
 */
public final class BitCopier {
    private BitCopier() {
    }

    /**
     * Copies count bits from the source bit offset to the target bit offset; the other bits of
     * the target are kept.
     */
    public static void copyBits(byte[] source, int sourceBit, byte[] target, int targetBit, int count) {
        for (int i = 0; i < count; i++) {
            int s = sourceBit + i;
            int t = targetBit + i;
            int bit = (source[s >> 3] >> (7 - (s & 7))) & 1;
            int mask = 1 << (7 - (t & 7));
            if (bit != 0) {
                target[t >> 3] |= (byte) mask;
            } else {
                target[t >> 3] &= (byte) ~mask;
            }
        }
    }
}
