/*
 * Converts between primitive numbers and byte sequences, most significant byte first. Each number
 * can go into a new array, into a caller's buffer at an offset, or be read back from an array or a
 * ByteStreamCollection. Integer conversions shift and mask directly, while float and double
 * conversions delegate to the FloatingPoint helpers, which set their byte layout. The read methods
 * reject a null source or an out-of-range index before touching any element. The write methods
 * check nothing, so a bad offset fails on the array access itself.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.buffers.ByteStreamCollection;

public final class ByteConverter
{
    /**
     * These names are used only by readIntFrom; the other readers pass the same text as literals.
     */
    private static final String PARAM_BYTES = "bytes";
    private static final String OUT_OF_RANGE_MESSAGE = "The index falls outside the bytes array.";
    private static final String PARAM_INDEX = "index";

    /**
     * Private so the class cannot be instantiated; every member is static.
     */
    private ByteConverter()
    {

    }

    /**
     * Produces exactly 4 bytes; their order is whatever FloatingPoint.writeFloat writes at offset
     * 0.
     */
    public static byte[] floatToBytes(float value)
    {
        byte[] buffer = new byte[4];
        com.aspose.drawing.internal.binary.ByteOrders.FloatingPoint.writeFloat(value, buffer, 0);
        return buffer;
    }

    public static byte[] doubleToBytes(double value)
    {
        byte[] buffer = new byte[8];
        com.aspose.drawing.internal.binary.ByteOrders.FloatingPoint.writeDouble(value, buffer, 0);
        return buffer;
    }

    /**
     * Big-endian layout: 0x0102030405060708L becomes {1, 2, 3, 4, 5, 6, 7, 8}, with byte 0 taken
     * from the top 8 bits.
     */
    public static byte[] longToBytes(long value)
    {
        byte[] buffer = new byte[8];
        buffer[0] = (byte)((value >> 56) & 0xFF);
        buffer[1] = (byte)((value >> 48) & 0xFF);
        buffer[2] = (byte)((value >> 40) & 0xFF);
        buffer[3] = (byte)((value >> 32) & 0xFF);
        buffer[4] = (byte)((value >> 24) & 0xFF);
        buffer[5] = (byte)((value >> 16) & 0xFF);
        buffer[6] = (byte)((value >> 8) & 0xFF);
        buffer[7] = (byte)(value & 0xFF);
        return buffer;
    }

    /**
     * Produces the same layout as longToBytes, byte 0 holding bits 56 to 63.
     */
    public static byte[] longToBytesBigEndian(long value)
    {
        byte[] buffer = new byte[8];
        buffer[0] = (byte)((value >> 56) & 0xFF);
        buffer[1] = (byte)((value >> 48) & 0xFF);
        buffer[2] = (byte)((value >> 40) & 0xFF);
        buffer[3] = (byte)((value >> 32) & 0xFF);
        buffer[4] = (byte)((value >> 24) & 0xFF);
        buffer[5] = (byte)((value >> 16) & 0xFF);
        buffer[6] = (byte)((value >> 8) & 0xFF);
        buffer[7] = (byte)(value & 0xFF);
        return buffer;
    }

    /**
     * Big-endian 4 bytes: -2 (0xFFFFFFFE) becomes {0xFF, 0xFF, 0xFF, 0xFE}.
     */
    public static byte[] intToBytes(int value)
    {
        byte[] buffer = new byte[4];
        buffer[0] = (byte)((value >> 24) & 0xFF);
        buffer[1] = (byte)((value >> 16) & 0xFF);
        buffer[2] = (byte)((value >> 8) & 0xFF);
        buffer[3] = (byte)(value & 0xFF);
        return buffer;
    }

    /**
     * Keeps only the low 32 bits, so 0x100000002L becomes {0, 0, 0, 2}; the higher bits are
     * dropped silently.
     */
    public static byte[] longToBytes32(long value)
    {
        byte[] buffer = new byte[4];
        buffer[0] = (byte)((value >> 24) & 0xFF);
        buffer[1] = (byte)((value >> 16) & 0xFF);
        buffer[2] = (byte)((value >> 8) & 0xFF);
        buffer[3] = (byte)(value & 0xFF);
        return buffer;
    }

    /**
     * No mask is needed because the byte cast keeps the low 8 bits; -2 (0xFFFE) becomes {0xFF,
     * 0xFE}.
     */
    public static byte[] shortToBytes(short value)
    {
        byte[] buffer = new byte[2];
        buffer[0] = (byte)(value >> 8);
        buffer[1] = (byte)(value);
        return buffer;
    }

    /**
     * Keeps only the low 16 bits of the int: 0x12345 becomes {0x23, 0x45}.
     */
    public static byte[] intToShortBytes(int value)
    {
        byte[] b = new byte[2];
        b[0] = (byte)((value >> 8) & 0xFF);
        b[1] = (byte)(value & 0xFF);
        return b;
    }

    /**
     * Writes offset to offset+7 in order, so the caller must ensure offset + 8 <= buffer.length.
     * If it does not, the bytes before the failing index are already overwritten when the
     * exception is thrown.
     */
    public static void writeLong(long value, byte[] buffer, int offset)
    {
        buffer[offset] = (byte)((value >> 56) & 0xFF);
        buffer[offset + 1] = (byte)((value >> 48) & 0xFF);
        buffer[offset + 2] = (byte)((value >> 40) & 0xFF);
        buffer[offset + 3] = (byte)((value >> 32) & 0xFF);
        buffer[offset + 4] = (byte)((value >> 24) & 0xFF);
        buffer[offset + 5] = (byte)((value >> 16) & 0xFF);
        buffer[offset + 6] = (byte)((value >> 8) & 0xFF);
        buffer[offset + 7] = (byte)(value & 0xFF);
    }

    public static void writeLongAt(long value, byte[] buffer, int offset)
    {
        buffer[offset] = (byte)((value >> 56) & 0xFF);
        buffer[offset + 1] = (byte)((value >> 48) & 0xFF);
        buffer[offset + 2] = (byte)((value >> 40) & 0xFF);
        buffer[offset + 3] = (byte)((value >> 32) & 0xFF);
        buffer[offset + 4] = (byte)((value >> 24) & 0xFF);
        buffer[offset + 5] = (byte)((value >> 16) & 0xFF);
        buffer[offset + 6] = (byte)((value >> 8) & 0xFF);
        buffer[offset + 7] = (byte)(value & 0xFF);
    }

    /**
     * Needs offset + 4 <= buffer.length; it uses the same byte order as intToBytes.
     */
    public static void writeInt(int value, byte[] buffer, int offset)
    {
        buffer[offset] = (byte)((value >> 24) & 0xFF);
        buffer[offset + 1] = (byte)((value >> 16) & 0xFF);
        buffer[offset + 2] = (byte)((value >> 8) & 0xFF);
        buffer[offset + 3] = (byte)(value & 0xFF);
    }

    /**
     * Writes only the low 32 bits of the long, in the same order as writeInt.
     */
    public static void writeLong32(long value, byte[] buffer, int offset)
    {
        buffer[offset] = (byte)((value >> 24) & 0xFF);
        buffer[offset + 1] = (byte)((value >> 16) & 0xFF);
        buffer[offset + 2] = (byte)((value >> 8) & 0xFF);
        buffer[offset + 3] = (byte)(value & 0xFF);
    }

    public static void writeFloat(float value, byte[] buffer, int offset)
    {
        com.aspose.drawing.internal.binary.ByteOrders.FloatingPoint.writeFloat(value, buffer, offset);
    }

    public static void writeShort(short value, byte[] buffer, int offset)
    {
        buffer[offset] = (byte)(value >> 8);
        buffer[offset + 1] = (byte)(value);
    }

    /**
     * Stores the low 16 bits of the int; any higher bits are dropped by the byte casts.
     */
    public static void writeShortFromInt(int value, byte[] buffer, int offset)
    {
        buffer[offset] = (byte)(value >> 8);
        buffer[offset + 1] = (byte)(value);
    }

    /**
     * Each byte is masked with 0xFFL before shifting so that a negative byte does not sign-extend
     * over the higher bytes. For example, {0, 0, 0, 0, 0, 0, 0, 0xFF} yields 255, not -1.
     */
    public static long readLong(byte[] bytes, int index)
    {
        if (bytes == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("bytes");
        }

        if (index < 0 || index + 8 > bytes.length)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException("index", OUT_OF_RANGE_MESSAGE);
        }

        return ((bytes[index] & 0xFFL) << 56) | ((bytes[index + 1] & 0xFFL) << 48) | ((bytes[index + 2] & 0xFFL) << 40)
                | ((bytes[index + 3] & 0xFFL) << 32) | ((bytes[index + 4] & 0xFFL) << 24) |
                ((bytes[index + 5] & 0xFFL) << 16)
                | ((bytes[index + 6] & 0xFFL) << 8) | (bytes[index + 7] & 0xFFL);
    }

    public static long readLongAt(byte[] bytes, int index)
    {
        if (bytes == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("bytes");
        }

        if (index < 0 || index + 8 > bytes.length)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException("index", OUT_OF_RANGE_MESSAGE);
        }

        return ((bytes[index] & 0xFFL) << 56) | ((bytes[index + 1] & 0xFFL) << 48) | ((bytes[index + 2] & 0xFFL) << 40)
                | ((bytes[index + 3] & 0xFFL) << 32) | ((bytes[index + 4] & 0xFFL) << 24) | ((bytes[index + 5] & 0xFFL
        ) << 16)
                | ((bytes[index + 6] & 0xFFL) << 8) | (bytes[index + 7] & 0xFFL);
    }

    /**
     * The sign comes from bytes[index] shifted into bit 31: {0xFF, 0xFF, 0xFF, 0xFE} yields -2.
     */
    public static int readInt(byte[] bytes, int index)
    {
        if (bytes == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("bytes");
        }

        if (index < 0 || index + 4 > bytes.length)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException("index", OUT_OF_RANGE_MESSAGE);
        }

        return ((bytes[index] & 0xFF) << 24) | ((bytes[index + 1] & 0xFF) << 16) | ((bytes[index + 2] & 0xFF) << 8) |
                (bytes[index + 3] & 0xFF);
    }

    /**
     * Uses the same decoding as readInt, but bounds are checked against bytes.size() and each byte
     * is fetched through getAt.
     */
    public static int readIntFrom(ByteStreamCollection bytes, int index)
    {
        if (bytes == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException(PARAM_BYTES);
        }

        if (index < 0 || index + 4 > bytes.size())
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException(PARAM_INDEX,
                    OUT_OF_RANGE_MESSAGE);
        }

        return ((bytes.getAt(index) & 0xFF) << 24) | ((bytes.getAt(index + 1) & 0xFF) << 16) |
                ((bytes.getAt(index + 2) & 0xFF) << 8) | (bytes.getAt(index + 3) & 0xFF);
    }

    /**
     * The range is validated here; FloatingPoint.readFloat does the decoding.
     */
    public static float readFloat(byte[] bytes, int index)
    {
        if (bytes == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("bytes");
        }

        if (index < 0 || index + 4 > bytes.length)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException("index", OUT_OF_RANGE_MESSAGE);
        }

        return com.aspose.drawing.internal.binary.ByteOrders.FloatingPoint.readFloat(bytes, index);
    }

    /**
     * Needs 8 bytes from index; FloatingPoint.readDouble decodes them.
     */
    public static double readDouble(byte[] bytes, int index)
    {
        if (bytes == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("bytes");
        }

        if (index < 0 || index + 8 > bytes.length)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException("index", OUT_OF_RANGE_MESSAGE);
        }

        return com.aspose.drawing.internal.binary.ByteOrders.FloatingPoint.readDouble(bytes, index);
    }

    /**
     * Returns the 4 bytes as an unsigned value from 0 to 4294967295 in a long. Masking the first
     * byte with 0xFFL makes the whole expression long, so {0xFF, 0xFF, 0xFF, 0xFE} yields
     * 4294967294 rather than -2.
     */
    public static long readUnsignedInt(byte[] bytes, int index)
    {
        if (bytes == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("bytes");
        }

        if (index < 0 || index + 4 > bytes.length)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException("index", String.format(
                    "The index %d falls outside the bytes array (length : %d).", (index + 4), bytes.length));
        }

        return (((bytes[index] & 0xFFL) << 24) | ((bytes[index + 1] & 0xFF) << 16) | ((bytes[index + 2] & 0xFF) << 8) |
                (bytes[index + 3] & 0xFF)) & 0xFFFFFFFFL;
    }

    /**
     * The cast to short turns the top bit into the sign: {0xFF, 0xFE} yields -2.
     */
    public static short readShort(byte[] bytes, int index)
    {
        if (bytes == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("bytes");
        }

        if (index < 0 || index + 2 > bytes.length)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException("index", OUT_OF_RANGE_MESSAGE);
        }

        return (short)(((bytes[index] & 0xFF) << 8) | (bytes[index + 1] & 0xFF));
    }

    /**
     * Without a short cast the result stays from 0 to 65535: {0xFF, 0xFE} yields 65534.
     */
    public static int readUnsignedShort(byte[] bytes, int index)
    {
        if (bytes == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("bytes");
        }

        if (index < 0 || index + 2 > bytes.length)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException("index", OUT_OF_RANGE_MESSAGE);
        }

        return ((bytes[index] & 0xFF) << 8) | (bytes[index + 1] & 0xFF);
    }

}
