/*
 * Reads big-endian integers, 16.16 fixed-point numbers, one-byte-per-character strings, raw byte
 * blocks and dates out of a byte array, keeping a cursor in position. The typed readers take an
 * optional offset and pass it to resolveOffset, which picks the start (the given offset, or the
 * cursor when none is given), checks that the requested bytes end within the array and returns
 * that start; each reader then sets the cursor just past the bytes it consumed. Cursor arithmetic
 * is masked with 0xFFFFFFFF so it behaves as unsigned 32-bit. readValue maps a numeric type code
 * onto these readers, which lets table code read fields by code.
 */
package com.aspose.drawing.internal.cff;

import com.aspose.drawing.internal.uri.Nullable;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.TimeZoneOffsets;

import java.util.TimeZone;

public class FontDataReader {
    private byte[] data;
    private long position;

    public FontDataReader(byte[] bytes) {
        data = bytes;
        position = 0;
    }

    public final long getPosition() {
        return position;
    }

    public final long getLength() {
        // Masks the array length as unsigned; a Java array length is never negative, so this is
        // just data.length as a long.
        return data.length & 0xFFFFFFFFL;
    }

    /**
     * Validates with a zero data size, so any value from 0 up to and including the array length is
     * accepted and anything larger throws "Wrong offset."
     */
    public final void setPosition(long value) {
        position = resolvePosition(new Nullable<Long>(value));
    }

    public final Object readValue(int dataType, long offset) {
        return readValue(dataType, offset, false);
    }

    /**
     * Codes 0 to 6, 9, 10 and 13 go to the matching typed reader and come back boxed; any other
     * code copies as many bytes as DataTypeSizes.getSize reports for it, starting at offset, and
     * returns them as a byte array. Every branch leaves the cursor just past the value.
     */
    public final Object readValue(int dataType, long offset, boolean updatePoistion) {
        switch (dataType) {
            case 0:
                return readInt8(new Nullable<Long>(offset));
            case 1:
                return readByte(new Nullable<Long>(offset));
            case 2:
                return readInt16(new Nullable<Long>(offset));
            case 3:
                return readUInt16(new Nullable<Long>(offset));
            case 4:
                return readInt32(new Nullable<Long>(offset));
            case 5:
                return readUInt32(new Nullable<Long>(offset));
            case 6:
                return readFixed(new Nullable<Long>(offset));
            case 9:
                return readDate(new Nullable<Long>(offset));
            case 10:
                return readChar(new Nullable<Long>(offset));
            case 13:
                return readUInt24(new Nullable<Long>(offset));
            default:
                long dataSzie = DataTypeSizes.getSize(dataType);
                position = resolveOffset(new Nullable<Long>(offset), dataSzie);
                byte[] result = new byte[(int) (dataSzie & 0xFFFFFFFFL)];
                System.arraycopy(data, (int) (position & 0xFFFFFFFFL), result, 0, (int) (dataSzie & 0xFFFFFFFFL));
                position = ((position & 0xFFFFFFFFL) + (dataSzie & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
                return result;
        }
    }

    public final byte[] readBytes(long len) {
        return readBytes(len, 0);
    }

    /**
     * A len of 0 switches the meaning of the arguments: the first becomes the length and reading
     * starts at the cursor. That is how readBytes(len) works, e.g. readBytes(16) with the cursor
     * at 40 copies bytes 40 to 55 and leaves the cursor at 56.
     */
    public final byte[] readBytes(long offset, long len) {
        if ((len & 0xFFFFFFFFL) == 0) {
            len = offset;
            offset = position;
        }

        position = resolveOffset(new Nullable<Long>(offset), len);
        byte[] result = new byte[(int) (len & 0xFFFFFFFFL)];
        System.arraycopy(data, (int) (position & 0xFFFFFFFFL), result, 0, (int) (len & 0xFFFFFFFFL));
        position = ((position & 0xFFFFFFFFL) + (len & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
        return result;
    }

    public final byte readByte() {
        return readByte(null);
    }

    public final byte readByte(Nullable<Long> offset) {
        position = resolveOffset(offset, 1);
        // Returns a signed Java byte, so 0xFF comes back as -1; callers wanting 0 to 255 must mask
        // with 0xFF.
        byte result = data[(int) (position)];
        position = ((position & 0xFFFFFFFFL) + 1) & 0xFFFFFFFFL;
        return result;
    }

    public final int readUInt16() {
        return readUInt16(null);
    }

    public final int readUInt16(Nullable<Long> offset) {
        position = resolveOffset(offset, 2);
        byte b1 = data[(int) (position)];
        byte b2 = data[(int) (position) + 1];

        position = ((position & 0xFFFFFFFFL) + 2) & 0xFFFFFFFFL;

        // Big-endian: bytes 0x12, 0x34 give 0x1234 = 4660; each byte is masked first so sign
        // extension cannot leak into the sum.
        return ((((b1 & 0xFF) << 8) + (b2 & 0xFF)) & 0xFFFF);
    }

    public final long readUInt24() {
        return readUInt24(null);
    }

    public final long readUInt24(Nullable<Long> offset) {
        position = resolveOffset(offset, 3);
        byte b1 = data[(int) (position)];
        byte b2 = data[(int) (position) + 1];
        byte b3 = data[(int) (position) + 2];
        position = ((position & 0xFFFFFFFFL) + 3) & 0xFFFFFFFFL;
        // Three bytes give at most 0xFFFFFF, so the int sum is never negative before widening.
        return ((((b1 & 0xFF) << 16) + ((b2 & 0xFF) << 8) + (b3 & 0xFF)) & 0xFFFFFFFFL);
    }

    public final long readUInt32() {
        return readUInt32(null);
    }

    public final long readUInt32(Nullable<Long> offset) {
        position = resolveOffset(offset, 4);
        byte b1 = data[(int) (position)];
        byte b2 = data[(int) (position) + 1];
        byte b3 = data[(int) (position) + 2];
        byte b4 = data[(int) (position) + 3];
        position = ((position & 0xFFFFFFFFL) + 4) & 0xFFFFFFFFL;
        // The first byte is widened to long before the 24-bit shift, because as an int 0x80 << 24
        // would be negative. Bytes FF 00 00 00 give 4278190080.
        return (((((long) (b1 & 0xFF)) << 24) + ((b2 & 0xFF) << 16) + ((b3 & 0xFF) << 8) + (b4 & 0xFF)) & 0xFFFFFFFFL);
    }

    public final long readUInt64() {
        return readUInt64(null);
    }

    public final long readUInt64(Nullable<Long> offset) {
        position = resolveOffset(offset, 8);
        byte b1 = data[(int) (position)];
        byte b2 = data[(int) (position) + 1];
        byte b3 = data[(int) (position) + 2];
        byte b4 = data[(int) (position) + 3];
        byte b5 = data[(int) (position) + 4];
        byte b6 = data[(int) (position) + 5];
        byte b7 = data[(int) (position) + 6];
        byte b8 = data[(int) (position) + 7];

        position = ((position & 0xFFFFFFFFL) + 8) & 0xFFFFFFFFL;
        // The first five bytes are shifted as long values; the last three are shifted at most 16
        // bits, which fits in an int.
        return com.aspose.drawing.internal.arrays4.TypeHelper.toLong(
                ((((b1 & 0xFFL) << 56) + ((b2 & 0xFFL) << 48) + ((b3 & 0xFFL) << 40) + ((b4 & 0xFFL) << 32) +
                    ((b5 & 0xFFL) << 24) + ((b6 & 0xFF) << 16) + ((b7 & 0xFF) << 8) + (b8 & 0xFF))), 11);
    }

    public final byte readInt8() {
        return readInt8(null);
    }

    public final byte readInt8(Nullable<Long> offset) {
        return readByte(offset);
    }

    public final short readInt16() {
        return readInt16(null);
    }

    public final short readInt16(Nullable<Long> offset) {
        // Narrows the unsigned value, so 0xFFFF becomes -1 and 0x7FFF stays 32767.
        return (short) readUInt16(offset);
    }

    public final int readInt24() {
        return readInt24(null);
    }

    public final int readInt24(Nullable<Long> offset) {
        // The 24-bit value is cast without sign extension, so bytes FF FF FF give 16777215, not
        // -1.
        return (int) readUInt24(offset);
    }

    public final int readInt32() {
        return readInt32(null);
    }

    public final int readInt32(Nullable<Long> offset) {
        // Narrowing keeps the low 32 bits, so 0xFFFFFFFF becomes -1.
        return (int) readUInt32(offset);
    }

    public final long readInt64() {
        return readInt64(null);
    }

    public final long readInt64(Nullable<Long> offset) {
        return readUInt64(offset);
    }

    public final double readFixed() {
        return readFixed(null);
    }

    public final double readFixed(Nullable<Long> offset) {
        // Interprets the signed 32-bit value as 16.16 fixed point: 0x00018000 / 65536 = 1.5, and
        // 0xFFFF8000 (-32768) gives -0.5. The result is then scaled by 100000, passed to
        // MathUtil.round and scaled back, keeping five decimal places.
        double result = (readInt32(offset) / 65536.0);
        return MathUtil.round(result * 100000.0) / 100000.0;
    }

    public final String readString(long offset) {
        return readString(offset, 0);
    }

    /**
     * Each byte becomes one character through Base64Encoder.toCharString, and the characters are
     * appended in order; the offset here is always explicit. A len of 0 still validates the offset
     * and moves the cursor to it, but reads no characters.
     */
    public final String readString(long offset, long len) {
        String result = "";
        position = resolveOffset(new Nullable<Long>(offset), len);
        for (int i = 0; i < (len & 0xFFFFFFFFL); i++) {
            result = StringFormatter.concat(result, com.aspose.drawing.internal.uri.Base64Encoder.toCharString(data[(int) (((position & 0xFFFFFFFFL) + i) & 0xFFFFFFFFL)]));
        }
        position = ((position & 0xFFFFFFFFL) + (len & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
        return result;
    }

    public final char readChar() {
        return readChar(null);
    }

    public final char readChar(Nullable<Long> offset) {
        // Resolving first turns a null offset into the cursor, because readString needs an
        // explicit start; one byte is read and the cursor advances by one.
        long dataStart = resolvePosition(offset);
        return readString(dataStart, 1).charAt(0);
    }

    public final com.aspose.drawing.internal.uri.DateTimeValue readDate() {
        return readDate(null);
    }

    public final com.aspose.drawing.internal.uri.DateTimeValue readDate(Nullable<Long> offset) {
        // Requires eight bytes at the start but reads only the last four, at start + 4, as an
        // unsigned seconds count; the first four are skipped. That read leaves the cursor at start
        // + 8.
        position = resolveOffset(offset, 8);
        // The int literal is multiplied by 1000L, so the product is computed in long and does not
        // overflow.
        long delta = -2082844800 * 1000L;
        long unixTimeMilleseconds = readUInt32(new Nullable<Long>((position & 0xFFFFFFFFL) + 4)) * 1000L;
        com.aspose.drawing.internal.uri.DateTimeValue result = new com.aspose.drawing.internal.uri.DateTimeValue(1970, 1, 1);
        // The seconds, in milliseconds, plus delta are added to the DateTimeValue built from
        // (1970, 1, 1); then the default time zone's UTC offset for that moment is added, so the
        // result is local time.
        result.addMilliseconds((double) unixTimeMilleseconds + delta).copyTo(result);
        result.add(TimeZoneOffsets.getUtcOffset(TimeZone.getDefault(), result)).copyTo(result);

        return result;
    }

    protected final long resolvePosition(Nullable<Long> offset) {
        return resolveOffset(offset, 0);
    }

    // A missing offset means reading at the current position.
    private long resolveOffset(Nullable<Long> offset, long dataSize) {
        // With an explicit offset, offset + dataSize must not exceed the array length: for a
        // 10-byte array, offset 8 with size 2 passes and size 4 throws "Wrong offset."; the offset
        // is returned unmasked. Without one, the same end check is made from the cursor, and the
        // cursor itself is returned.
        if (offset != null && offset.hasValue()) {
            Nullable<Long> sizeOffest = offset.hasValue()
                    ? new Nullable<Long>((offset.getValueAs(long.class).longValue() & 0xFFFFFFFFL) + (dataSize & 0xFFFFFFFFL))
                    : new Nullable<Long>();

            if (!(sizeOffest.hasValue() && (sizeOffest.getValueAs(long.class).longValue() & 0xFFFFFFFFL) <= data.length))
                throw new com.aspose.drawing.internal.Exceptions.Exception("Wrong offset.");
            return offset.getValue().longValue();
        } else if ((((position & 0xFFFFFFFFL) + (dataSize & 0xFFFFFFFFL)) & 0xFFFFFFFFL) <= data.length) return position;
        else throw new com.aspose.drawing.internal.Exceptions.Exception("Wrong offset.");
    }
}
