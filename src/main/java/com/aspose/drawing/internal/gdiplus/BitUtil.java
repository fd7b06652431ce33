package com.aspose.drawing.internal.gdiplus;

/**
 * Bit helpers for 32-bit values.
 *
 */
public final class BitUtil {
    /**
     * Returns lowest byte.
     *
     * @param bitValue - value to be processed.
     * @return - lowest byte.
     */
    public static int getLowByte(long bitValue) {
        // The cast binds before the mask, so only the low 32 bits are used. For example, 0x1234
        // gives 0x34.
        return (int) bitValue & 0xff;
    }

    /**
     * Returns 2nd byte.
     *
     * @param bitValue - to be processed.
     * @return - 2nd byte.
     */
    public static int getSecondByte(long bitValue) {
        // Bits 8 to 15 are shifted down, giving 0 to 255. For example, 0xABCD gives 0xAB.
        return ((int) bitValue & 0xff00) >> 8;
    }

    /**
     * Returns true if 16th bit is set.
     *
     * @param bitValue - to be processed.
     * @return - true if 16th bit is set.
     */
    public static boolean isBit16Set(long bitValue) {
        // Counting from zero, the 16th bit is mask 0x10000. So 0x10000 gives true and 0x8000 gives
        // false. Bits above 31 are ignored.
        return ((bitValue & 0xFFFFFFFFL) & (0x10000L & 0xFFFFFFFFL)) > 0;
    }

    /**
     * Returns true if 17th bit is set.
     *
     * @param bitValue - to be processed.
     * @return - true if 17th bit is set.
     */
    public static boolean isBit17Set(long bitValue) {
        return ((bitValue & 0xFFFFFFFFL) & (0x20000L & 0xFFFFFFFFL)) > 0;
    }

    /**
     * Returns true if 18th bit is set.
     *
     * @param bitValue - to be processed.
     * @return - true if 18th bit is set.
     */
    public static boolean isBit18Set(long bitValue) {
        return ((bitValue & 0xFFFFFFFFL) & (0x40000L & 0xFFFFFFFFL)) > 0;
    }

    /**
     * Returns true if 19th bit is set.
     *
     * @param bitValue - to be processed.
     * @return - true if 19th bit is set.
     */
    public static boolean isBit19Set(long bitValue) {
        return ((bitValue & 0xFFFFFFFFL) & (0x80000L & 0xFFFFFFFFL)) > 0;
    }

    /**
     * Returns true if 20th bit is set.
     *
     * @param bitValue - to be processed.
     * @return - true if 20th bit is set.
     */
    public static boolean isBit20Set(long bitValue) {
        return ((bitValue & 0xFFFFFFFFL) & (0x100000L & 0xFFFFFFFFL)) > 0;
    }

    /**
     * Returns true if 21st bit is set.
     *
     * @param bitValue - to be processed.
     * @return - true if 21st bit is set.
     */
    public static boolean isBit21Set(long bitValue) {
        // The six tests cover masks 0x10000 to 0x200000, that is bits 16 to 21.
        return ((bitValue & 0xFFFFFFFFL) & (0x200000L & 0xFFFFFFFFL)) > 0;
    }
}
