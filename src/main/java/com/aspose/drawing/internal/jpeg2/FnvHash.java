package com.aspose.drawing.internal.jpeg2;

public final class FnvHash {
    private FnvHash() {
    }

    /**
     * Computes a Fowler–Noll–Vo style non-cryptographic hash over the low and high bytes of the values.
     *
     * @param data data to be hashed
     * @return computed hash(64-bit long)
     */

    public static long hash(short[] data) {
        long h = -2078137563L;
        long p = 0x100000001b3L;

        for (short _byte : data) {
            h = (h ^ (_byte & 0xff)) * p;
            h = (h ^ ((_byte >> 8) & 0xff)) * p;
        }

        return h;
    }

}
