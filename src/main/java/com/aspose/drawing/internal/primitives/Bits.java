package com.aspose.drawing.internal.primitives;

/**
 * Reads and writes the bytes of primitive values in a byte array, in either byte order.
 */
public final class Bits {
    /**
     * The case of hexadecimal digits.
     */
    public enum CaseMode {
        /** Upper case, as "0A". */
        DEFAULT
    }

    /**
     * What stands between two bytes written in hexadecimal.
     */
    public enum Separator {
        /** A hyphen, as "0A-1B". */
        HYPHEN
    }

    /**
     * How the bytes are laid out.
     */
    public enum LayoutMode {
        /** All on one line. */
        DEFAULT
    }

    private Bits() {
    }

    /**
     * The value of the bytes from the bit offset (a multiple of 8) on.
     */
    private static long read(byte[] bytes, int bitOffset, int size, boolean littleEndian) {
        int index = bitOffset >> 3;
        if (index < 0 || index + size > bytes.length) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException("startIndex");
        }
        long value = 0;
        for (int i = 0; i < size; i++) {
            int b = bytes[index + (littleEndian ? size - 1 - i : i)] & 0xFF;
            value = (value << 8) | b;
        }
        return value;
    }

    private static byte[] write(long value, int size, boolean littleEndian) {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            byte b = (byte) (value >>> (8 * i));
            bytes[littleEndian ? i : size - 1 - i] = b;
        }
        return bytes;
    }

    public static short readInt16(byte[] bytes, int bitOffset, boolean littleEndian) {
        return (short) read(bytes, bitOffset, 2, littleEndian);
    }

    public static int readInt32(byte[] bytes, int bitOffset, boolean littleEndian) {
        return (int) read(bytes, bitOffset, 4, littleEndian);
    }

    public static long readInt64(byte[] bytes, int bitOffset, boolean littleEndian) {
        return read(bytes, bitOffset, 8, littleEndian);
    }

    public static float readSingle(byte[] bytes, int bitOffset, boolean littleEndian) {
        return Float.intBitsToFloat(readInt32(bytes, bitOffset, littleEndian));
    }

    public static double readDouble(byte[] bytes, int bitOffset, boolean littleEndian) {
        return Double.longBitsToDouble(readInt64(bytes, bitOffset, littleEndian));
    }

    public static byte[] getBytes(short value, boolean littleEndian) {
        return write(value, 2, littleEndian);
    }

    public static byte[] getBytes(int value, boolean littleEndian) {
        return write(value, 4, littleEndian);
    }

    public static byte[] getBytes(long value, boolean littleEndian) {
        return write(value, 8, littleEndian);
    }

    public static byte[] getBytes(float value, boolean littleEndian) {
        return write(Float.floatToRawIntBits(value), 4, littleEndian);
    }

    public static byte[] getBytes(double value, boolean littleEndian) {
        return write(Double.doubleToRawLongBits(value), 8, littleEndian);
    }

    /**
     * The bytes as pairs of hexadecimal digits, such as "0A-1B-FF".
     *
     * @param prefix whether "0x" goes in front
     */
    public static String toHexString(byte[] bytes, CaseMode caseMode, Separator separator, boolean prefix, LayoutMode layout) {
        StringBuilder sb = new StringBuilder(prefix ? "0x" : "");
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append('-');
            }
            sb.append(Character.toUpperCase(Character.forDigit((bytes[i] >> 4) & 0xF, 16)));
            sb.append(Character.toUpperCase(Character.forDigit(bytes[i] & 0xF, 16)));
        }
        return sb.toString();
    }
}
