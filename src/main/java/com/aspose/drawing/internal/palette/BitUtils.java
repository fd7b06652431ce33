/*
 * Static helpers for byte-order reversal, single-mask bit edits and population counts on int and
 * long values. The signed 32- and 16-bit swaps delegate to swapInt64 and swapUInt16, which do the
 * masking, so each width's swap logic sits in one routine.
 */
package com.aspose.drawing.internal.palette;

public final class BitUtils
{
    public static int swapInt32(final int number) {
        // Sign extension into the high half does no harm, because swapInt64 keeps only the low 32
        // bits; 0x12345678 comes back as 0x78563412.
        final long l = number & -1L;
        return (int)swapInt64(l);
    }
    
    // Reverses the byte order of the low 32 bits.
    public static long swapInt64(final long number) {
        return ((number & 0xFFL) << 24 | (number & 0xFF00L) << 8 | (number & 0xFF0000L) >> 8 | (number & 0xFF000000L) >> 24) & 0xFFFFFFFFL;
    }
    
    public static short swapInt16(final short number) {
        return (short)swapUInt16(number & 0xFFFF);
    }
    
    public static int swapUInt16(final int number) {
        // Bits above 16 are dropped first, so 0x12345 and 0x2345 both give 0x4523.
        return (((number & 0xFFFF) & 0xFF) << 8 | ((number & 0xFFFF) & 0xFF00) >> 8) & 0xFFFF;
    }
    
    public static int setBits(final int currentValue, final int bitMask, final boolean value) {
        return value ? (currentValue | bitMask) : (currentValue & ~bitMask);
    }
    
    public static boolean hasBits(final int number, final int bitMask) {
        return (number & bitMask) != 0x0;
    }
    
    public static int xorBits(final int number, final int bitMask) {
        return number ^ bitMask;
    }
    
    public static int countBits(int value) {
        // Each step adds neighbouring bit fields of doubling width, from 1 to 16 bits, so the last
        // step leaves the total; the masks also discard the sign bits that >> shifts in, so -1
        // gives 32.
        value = ((value >> 1 & 0x55555555) + (value & 0x55555555));
        value = ((value >> 2 & 0x33333333) + (value & 0x33333333));
        value = ((value >> 4 & 0xF0F0F0F) + (value & 0xF0F0F0F));
        value = ((value >> 8 & 0xFF00FF) + (value & 0xFF00FF));
        value = ((value >> 16 & 0xFFFF) + (value & 0xFFFF));
        return value;
    }
    
    public static int countBits64(long value) {
        value = ((value >> 1 & 0x5555555555555555L) + (value & 0x5555555555555555L));
        value = ((value >> 2 & 0x3333333333333333L) + (value & 0x3333333333333333L));
        value = ((value >> 4 & 0xF0F0F0F0F0F0F0FL) + (value & 0xF0F0F0F0F0F0F0FL));
        value = ((value >> 8 & 0xFF00FF00FF00FFL) + (value & 0xFF00FF00FF00FFL));
        value = ((value >> 16 & 0xFFFF0000FFFFL) + (value & 0xFFFF0000FFFFL));
        // The final step adds the two 32-bit halves, giving a count from 0 to 64.
        return (int)((value >> 32 & 0xFFFFFFFFL) + (value & 0xFFFFFFFFL));
    }
}
