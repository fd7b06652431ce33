/*
 * Holds stateless bit helpers: byte-order swaps for 16- and 32-bit values, which the encoding2
 * BinaryReader and BinaryWriter use, mask set, clear, test and XOR operations, and parallel
 * population counts for int and long.
 */
package com.aspose.drawing.internal.encoding2;

import com.aspose.drawing.internal.uri.Marker;

public final class BitUtils {
    private BitUtils() {
    }

    public static int reverseInt32(int val) {
        // Masking to an unsigned long keeps the sign bits out of the right shifts; for example,
        // 0x12345678 becomes 0x78563412.
        return (int) reverseUInt32(val & 0xFFFFFFFFL);
    }

    /**
     * Swaps the byte order of the low 32 bits.
     */
    @Marker(enabled = false)
    public static long reverseUInt32(long val) {
        return (val & 0x00000000000000FFL) << 24
                | (val & 0x000000000000FF00L) << 8
                | (val & 0x0000000000FF0000L) >> 8
                | (val & 0x00000000FF000000L) >> 24;
    }

    public static short reverseInt16(short val) {
        // Masking with 0xFFFF stops sign extension, so (short) 0x1234 becomes 0x3412.
        return (short) reverseUInt16(val & 0xFFFF);
    }

    /**
     * Swaps the byte order of the low 16 bits.
     */
    @Marker(enabled = false)
    public static int reverseUInt16(int val) {
        return (val & 0xFF) << 8 | (val & 0xFF00) >> 8;
    }

    /**
     * Example: setBits(0b1010, 0b0011, true) gives 0b1011, and with false it gives 0b1000.
     */
    public static int setBits(int val, int bits, boolean set) {
        if (set) {
            return val | bits;
        } else {
            return val & ~bits;
        }
    }

    public static boolean testBits(int val, int bits) {
        // True when any bit of the mask is set in val, not only when all of them are.
        return (val & bits) != 0;
    }

    public static int xorBits(int val1, int val2) {
        return val1 ^ val2;
    }

    /**
     * Counts non-zero bits.
     */
    public static int bitCount32(int i) {
        final int m1 = 0x55555555;
        final int m2 = 0x33333333;
        final int m4 = 0x0F0F0F0F;
        final int m8 = 0x00FF00FF;
        final int m16 = 0x0000FFFF;

        // Adds neighbouring bits into 2-bit sums, then 4-, 8-, 16- and 32-bit sums. The masks drop
        // the sign bits that >> shifts in, so bitCount32(-1) returns 32.
        int x = (i & m1) + ((i >> 1) & m1);
        x = (x & m2) + ((x >> 2) & m2);
        x = (x & m4) + ((x >> 4) & m4);
        x = (x & m8) + ((x >> 8) & m8);
        return (x & m16) + ((x >> 16) & m16);
    }

    /**
     * Counts non-zero bits.
     */
    public static int bitCount64(long i) {
        final long m1 = 0x5555555555555555L;
        final long m2 = 0x3333333333333333L;
        final long m4 = 0x0F0F0F0F0F0F0F0FL;
        final long m8 = 0x00FF00FF00FF00FFL;
        final long m16 = 0x0000FFFF0000FFFFL;
        final long m32 = 0x00000000FFFFFFFFL;

        long x = (i & m1) + ((i >> 1) & m1);
        x = (x & m2) + ((x >> 2) & m2);
        x = (x & m4) + ((x >> 4) & m4);
        x = (x & m8) + ((x >> 8) & m8);
        x = (x & m16) + ((x >> 16) & m16);
        return (int) ((x & m32) + ((x >> 32) & m32));
    }
}
