/*
 * Converts between primitive values and little-endian byte encodings by delegating to Bits. Each
 * reader takes a byte array and a starting byte index, and every reader except toBoolean
 * multiplies that index by 8 before passing it to Bits. Readers mask the result where an unsigned
 * range is wanted. Writers hand the value to Bits.getBytes. The hex-string and
 * bit-reinterpretation helpers are built on these same readers and writers.
 */
package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.primitives.Bits;

public class ByteConverter
{

    public static final boolean isLittleEndian = true;

    /** The value cut to a byte: the whole part's low 8 bits. */
    public static byte fromFloat(float value)
    {
        return (byte) (int) value;
    }

    public static short toInt16(byte[] bArray, int startIndex)
    {
        // startIndex << 3 multiplies the byte index by 8 before Bits sees it, so index 2 becomes
        // 16.
        return Bits.readInt16(bArray, startIndex << 3, true);
    }

    public static int toUInt16(byte[] bArray, int startIndex)
    {
        // Masking with 0xFFFF reads the signed 16-bit result as unsigned, so bytes FF FF come back
        // as 65535 instead of -1.
        return (Bits.readInt16(bArray, startIndex << 3, true) & 0xFFFF);
    }

    public static long toUInt32(byte[] bArray, int startIndex)
    {
        // The long mask 0xFFFFFFFFL keeps the value unsigned: a result of -1 becomes 4294967295
        // rather than being sign-extended.
        return (Bits.readInt32(bArray, startIndex << 3, true) & 0xFFFFFFFFL);
    }

    public static long toUInt64(byte[] bArray, int startIndex)
    {
        // There is no unsigned 64-bit type in Java, so the signed bits are returned unchanged and
        // callers must treat the long as unsigned.
        return Bits.readInt64(bArray, startIndex << 3, true);
    }

    public static int toInt32(byte[] bArray, int startIndex)
    {
        return Bits.readInt32(bArray, startIndex << 3, true);
    }

    public static int toInt32Alternate(byte[] bArray, int startIndex)
    {
        return Bits.readInt32(bArray, startIndex << 3, true);
    }

    public static long toInt64(byte[] bArray, int startIndex)
    {
        return Bits.readInt64(bArray, startIndex << 3, true);
    }

    public static boolean toBoolean(byte[] bArray, int startIndex)
    {
        // Reads the single byte at startIndex directly, with no scaling; any non-zero byte counts
        // as true.
        return (bArray[startIndex] != 0);
    }

    public static char toChar(byte[] bArray, int startIndex)
    {
        return (char)Bits.readInt16(bArray, startIndex << 3, true);
    }

    public static float toSingle(byte[] bArray, int startIndex)
    {
        return Bits.readSingle(bArray, startIndex << 3, true);
    }

    public static double toDouble(byte[] bArray, int startIndex)
    {
        return Bits.readDouble(bArray, startIndex << 3, true);
    }

    public static byte[] getBytes(byte value)
    {
        return new byte[] {value};
    }

    public static byte[] getBytes(Boolean value)
    {
        byte[] bb = new byte[1];
        // Unboxing a null Boolean throws NullPointerException. true is encoded as 1 and false as
        // 0.
        bb[0] = (value ? (byte) 1 : (byte) 0);
        return bb;
    }

    public static byte[] getBytes(char value)
    {
        // A char is encoded through its 16-bit short form, which gives two bytes.
        return getBytes((short)value);
    }

    public static byte[] getBytes(double value)
    {
        return Bits.getBytes(value, true);
    }

    public static byte[] getBytes(float value)
    {
        return Bits.getBytes(value, true);
    }

    public static byte[] getBytes(short value)
    {
        return Bits.getBytes(value, true);
    }

    public static byte[] getBytes(int value)
    {
        return Bits.getBytes((short)(value & 0xffff), true);
    }

    public static byte[] getBytesInt32(int value)
    {
        return Bits.getBytes(value, true);
    }

    public static byte[] getBytesUInt32(long value)
    {
        // The mask keeps the low 32 bits of the long, so values up to 4294967295 encode as four
        // bytes, with the top bit carried in the int's sign.
        return Bits.getBytes((int)(value & 0xffffffffL), true);
    }

    public static byte[] getBytesInt64(long value)
    {
        return Bits.getBytes(value, true);
    }

    public static byte[] getBytesUInt64(long value)
    {
        return Bits.getBytes(value, true);
    }

    public static String toHexString(byte[] bytes)
    {
        return toHexStringAt(bytes, 0);
    }

    public static String toHexStringAt(byte[] bytes, int startIndex)
    {
        // The length defaults to the rest of the array from startIndex onward.
        return toHexStringRange(bytes, startIndex, bytes.length - startIndex);
    }

    public static String toHexStringRange(byte[] bytes, int startIndex, int length)
    {
        // The range is copied out first so Bits formats only those bytes, joined by hyphens. An
        // out-of-range startIndex or length makes System.arraycopy throw
        // IndexOutOfBoundsException.
        byte[] tmp = new byte[length];
        System.arraycopy(bytes, startIndex, tmp, 0, length);
        return Bits.toHexString(tmp, Bits.CaseMode.DEFAULT, Bits.Separator.HYPHEN, false, Bits.LayoutMode.DEFAULT);
    }

    public static double int64BitsToDouble(long value)
    {
        return toDouble(getBytesInt64(value), 0);
    }

    public static long doubleToInt64Bits(double value)
    {
        // This is the inverse of int64BitsToDouble: getBytes(double) writes the bytes and toInt64
        // reads them back as a long.
        return toInt64(getBytes(value), 0);
    }
}
