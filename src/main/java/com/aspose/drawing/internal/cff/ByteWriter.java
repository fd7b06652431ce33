/*
 * Writes numbers, strings, dates and raw bytes into a caller-supplied byte array at a moving
 * cursor. Every write first passes through resolveOffset, which uses an explicit offset if one is
 * given and the cursor otherwise, and throws if the write would end past the array. After each
 * write the cursor sits just past the written bytes, even when an explicit offset was used, so
 * later offset-less writes continue from there. Several overloads mask their values to unsigned
 * widths and forward to the 16-, 24- and 32-bit writers.
 */
package com.aspose.drawing.internal.cff;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.ByteConverter;
import com.aspose.drawing.internal.uri.DateTime;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.Nullable;
import com.aspose.drawing.internal.uri.SystemArray;

public class ByteWriter {
    /**
     * The array is stored as passed, so writes land in the caller's array and its length is the
     * fixed capacity.
     */
    private byte[] buffer;
    /**
     * Index of the next write, treated as an unsigned 32-bit value. The constructor stores it
     * without a bounds check.
     */
    private long position;

    public ByteWriter(byte[] buffer, long position) {
        this.buffer = buffer;
        this.position = position;
    }

    public final long getPosition() {
        return this.position;
    }

    public final long getLength() {
        return this.buffer.length & 0xFFFFFFFFL;
    }

    public final void setPosition(long value) {
        // With size 0, any value from 0 up to and including the buffer length is accepted; larger
        // values throw.
        this.position = resolveOffset(new Nullable < Long > (value));
    }

    public final void writeTyped(int pDataTyped, Object pValue, long offset) {
        writeTyped(pDataTyped, pValue, offset, false);
    }

    /**
     * pDataTyped selects the encoding. Codes not listed fall through to a raw copy of pValue as a
     * byte array of DataTypeSizes.getSize(code) bytes. Codes 0 and 1 both write a single byte.
     */
    public final void writeTyped(int pDataTyped, Object pValue, long offset, boolean littleEndian) {
        // Every case, the default included, passes the offset as a present Nullable, so a typed
        // write always goes to that offset rather than the cursor.
        switch (pDataTyped) {
            case 0: {
                writeByte2(TypeHelper.cast(pValue, byte.class), new Nullable < Long > (offset));
                break;
            }
            case 1: {
                writeByte(TypeHelper.cast(pValue, byte.class), new Nullable < Long > (offset));
                break;
            }
            case 2: {
                writeInt16(TypeHelper.cast(pValue, short.class), new Nullable < Long > (offset));
                break;
            }
            case 3: {
                writeUInt16(TypeHelper.cast(pValue, int.class), new Nullable < Long > (offset));
                break;
            }
            case 4: {
                writeUInt32(TypeHelper.cast(pValue, int.class), new Nullable < Long > (offset));
                break;
            }
            case 5: {
                writeUInt32(TypeHelper.cast(pValue, long.class), new Nullable < Long > (offset));
                break;
            }
            case 6: {
                writeFixed(TypeHelper.cast(pValue, double.class), new Nullable < Long > (offset));
                break;
            }
            case 9: {
                writeMacDate((DateTime) TypeHelper.cast(pValue, DateTime.class), new Nullable < Long > (offset));
                break;
            }
            case 10: {
                writeChar((char) TypeHelper.cast(pValue, char.class), new Nullable < Long > (offset));
                break;
            }
            case 13: {
                writeUInt24(TypeHelper.cast(pValue, long.class), new Nullable < Long > (offset));
                break;
            }
            default:
                // pValue must be a byte array holding at least size bytes; only the first size
                // bytes are copied.
                long size = DataTypeSizes.getSize(pDataTyped);
                this.position = resolveOffset(new Nullable < Long > (offset), size);
                System.arraycopy(TypeHelper.castTo(pValue, byte[].class), 0, this.buffer, (int)(this.position & 0xFFFFFFFFL), (int)(size &
                                                                                                                                      0xFFFFFFFFL));
                this.position = ((this.position & 0xFFFFFFFFL) + (size & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
                break;
        }
    }

    public final void writeBytes(byte[] pValue) {
        writeBytes(pValue, null, 0);
    }

    public final void writeBytes(byte[] pValue, Nullable < Long > offset) {
        writeBytes(pValue, offset, 0);
    }

    public final void writeBytes(byte[] pValue, Nullable < Long > offset, long length) {
        // A length of 0 means all of pValue; a non-zero length copies only the first length bytes.
        if ((length & 0xFFFFFFFFL) == 0L) {
            length = (pValue.length & 0xFFFFFFFFL);
        }

        this.position = resolveOffset(offset, length);
        System.arraycopy(pValue, 0, this.buffer, (int)(this.position & 0xFFFFFFFFL), (int)(length & 0xFFFFFFFFL));
        this.position = ((this.position & 0xFFFFFFFFL) + (length & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
    }

    public final void writeByte(byte pValue) {
        writeByte(pValue, null);
    }

    public final void writeByte(byte pValue, Nullable < Long > offset) {
        this.position = resolveOffset(offset, 1L);
        this.buffer[(int)(this.position)] = pValue;
        this.position = ((this.position & 0xFFFFFFFFL) + 1L) & 0xFFFFFFFFL;
    }

    public final void writeUInt16(int pValue) {
        writeUInt16(pValue, null);
    }

    public final void writeUInt16(int pValue, Nullable < Long > offset) {
        this.position = resolveOffset(offset, 2L);

        // Only the first two bytes of the converted array are written. Their order comes from
        // ByteConverter.getBytes and SystemArray.setValueAt.
        byte[] bytes = ByteConverter.getBytes(pValue);
        SystemArray.checkArray(SystemArray.setValueAt(bytes));

        this.buffer[(int)(this.position)] = bytes[0];
        this.buffer[(int)(((this.position & 0xFFFFFFFFL) + 1L) & 0xFFFFFFFFL)] = bytes[1];
        this.position = ((this.position & 0xFFFFFFFFL) + 2L) & 0xFFFFFFFFL;
    }

    public final void writeUInt24(long pValue) {
        writeUInt24(pValue, null);
    }

    public final void writeUInt24(long pValue, Nullable < Long > offset) {
        this.position = resolveOffset(offset, 3L);

        // Takes the first three of the bytes produced for the 32-bit value.
        byte[] bytes = ByteConverter.getBytesUInt32(pValue);
        SystemArray.checkArray(SystemArray.setValueAt(bytes));

        this.buffer[(int)(this.position)] = bytes[0];
        this.buffer[(int)(((this.position & 0xFFFFFFFFL) + 1L) & 0xFFFFFFFFL)] = bytes[1];
        this.buffer[(int)(((this.position & 0xFFFFFFFFL) + 2L) & 0xFFFFFFFFL)] = bytes[2];
        this.position = ((this.position & 0xFFFFFFFFL) + 3L) & 0xFFFFFFFFL;
    }

    public final void writeUInt32(long pValue) {
        writeUInt32(pValue, null);
    }

    public final void writeUInt32(long pValue, Nullable < Long > offset) {
        this.position = resolveOffset(offset, 4L);

        byte[] bytes = ByteConverter.getBytesUInt32(pValue);
        SystemArray.checkArray(SystemArray.setValueAt(bytes));

        this.buffer[(int)(this.position)] = bytes[0];
        this.buffer[(int)(((this.position & 0xFFFFFFFFL) + 1L) & 0xFFFFFFFFL)] = bytes[1];
        this.buffer[(int)(((this.position & 0xFFFFFFFFL) + 2L) & 0xFFFFFFFFL)] = bytes[2];
        this.buffer[(int)(((this.position & 0xFFFFFFFFL) + 3L) & 0xFFFFFFFFL)] = bytes[3];
        this.position = ((this.position & 0xFFFFFFFFL) + 4L) & 0xFFFFFFFFL;
    }

    public final void writeByte2(byte pValue) {
        writeByte2(pValue, null);
    }

    public final void writeByte2(byte pValue, Nullable < Long > offset) {
        writeByte(pValue, offset);
    }

    public final void writeInt16(short pValue) {
        writeInt16(pValue, null);
    }

    public final void writeInt16(short pValue, Nullable < Long > offset) {
        // Masking drops the sign extension, so -1 is written as 0xFFFF.
        writeUInt16(pValue & 0x0000FFFF, offset);
    }

    public final void writeUInt24(int pValue) {
        writeUInt24(pValue, null);
    }

    public final void writeUInt24(int pValue, Nullable < Long > offset) {
        // Masking to 32 bits turns a negative int into its unsigned value, for example -1 into
        // 0xFFFFFFFF, before the 24-bit write.
        writeUInt24(pValue & 0xFFFFFFFFL, offset);
    }

    public final void writeUInt32(int pValue) {
        writeUInt32(pValue, null);
    }

    public final void writeUInt32(int pValue, Nullable < Long > offset) {
        writeUInt32(pValue & 0xFFFFFFFFL, offset);
    }

    public final void writeFixed(double pValue) {
        writeFixed(pValue, null);
    }

    public final void writeFixed(double pValue, Nullable < Long > offset) {
        // Encodes 16.16 fixed point as the value times 65536, rounded. 1.5 becomes 98304
        // (0x00018000), and -1.0 becomes -65536, which the int overload writes as 0xFFFF0000.
        writeUInt32(TypeHelper.castToInt(MathUtil.round(pValue * 65536.0)), offset);
    }

    public final void writeString(String pValue) {
        writeString(pValue, null, 0);
    }

    public final void writeString(String pValue, Nullable < Long > offset) {
        writeString(pValue, offset, 0);
    }

    public final void writeString(String pValue, Nullable < Long > offset, long length) {
        // A length of 0 means the whole string.
        if ((length & 0xFFFFFFFFL) == 0L) {
            length = (pValue.length() & 0xFFFFFFFFL);
        }

        // The bounds check reserves one byte per char. The cursor is set here so that the per-char
        // writes, which pass no offset, start at the resolved offset.
        this.position = resolveOffset(offset, length);

        final long len = length & 0xFFFFFFFFL;
        for (int i = 0; i < len; i++) {
            char aChar = pValue.charAt(i);
            // Chars above 127 take two bytes through writeUInt16, so such text fills more bytes
            // than the reserved length; each of those writes checks its own bounds.
            if (aChar > 127) {
                writeUInt16(aChar);
            } else {
                writeByte((byte) aChar);
            }
        }
    }

    public final void writeChar(char pValue) {
        writeChar(pValue, null);
    }

    public final void writeChar(char pValue, Nullable < Long > offset) {
        // Setting the cursor first lets the one- or two-byte write that follows use the resolved
        // offset.
        this.position = resolveOffset(offset, 1L);

        if (pValue > 127) {
            writeUInt16(pValue);
        } else {
            writeByte((byte) pValue);
        }
    }

    public final void writeMacDate(com.aspose.drawing.internal.uri.DateTimeValue pValue) {
        writeMacDate(pValue, null);
    }

    public final void writeMacDate(com.aspose.drawing.internal.uri.DateTimeValue pValue, Nullable < Long > offset) {
        // Checks the full 8-byte range before either half is written.
        this.position = resolveOffset(offset, 8L);

        // Written as 8 bytes: a zero high word, then the seconds value in the low word
        long datetime = TypeHelper.toLong(MathUtil.round((TypeHelper.truncate(DateTime.subtract(pValue,
                new DateTime(1970, 1, 1)).getTotalMilliseconds() + 0.5) - -2082844800000L) / 1000.0));
        writeUInt32(0L, offset);
        // With an explicit offset the low word goes to offset + 4; without one it follows the zero
        // word at the cursor.
        writeUInt32(datetime, offset != null && offset.hasValue() ? new Nullable < Long > ((offset.getValue(long.class) & 0xFFFFFFFFL) + 4L) :
                new Nullable < > ());
    }

    public final void writeZeros(long pValue) {
        writeZeros(pValue, null);
    }

    public final void writeZeros(long pValue, Nullable < Long > offset) {
        // The whole zero run is checked at once. Setting the cursor here lets each offset-less
        // writeByte continue from the resolved offset.
        this.position = resolveOffset(offset, pValue);

        final long len = pValue & 0xFFFFFFFFL;
        for (int i = 0; i < len; i++) {
            writeByte((byte) 0);
        }
    }

    protected final long resolveOffset(Nullable < Long > offset) {
        // Size 0 validates only the offset itself, as setPosition needs.
        return resolveOffset(offset, 0L);
    }

    // An explicit offset wins over the current position; either way the range must fit in the buffer
    private long resolveOffset(Nullable < Long > offset, long size) {
        long result;
        // Offset and size are added as unsigned 32-bit values, and an end equal to the buffer
        // length is allowed because the end is exclusive. With buffer length 10 and offset 8, size
        // 2 passes while size 4 throws.
        if (offset != null && offset.hasValue()) {
            Nullable < Long > endOffset = offset.hasValue() ?
                    new Nullable < Long > (((offset.getValue(long.class)) & 0xFFFFFFFFL) + (size & 0xFFFFFFFFL)) :                     new
                            Nullable < > ();
            if (!endOffset.hasValue() || (endOffset.getValue(long.class) & 0xFFFFFFFFL) > this.buffer.length) {
                throw new com.aspose.drawing.internal.Exceptions.Exception("Wrong offset.");
            }

            result = offset.getValue();
        } else if (((this.position & 0xFFFFFFFFL) + (size & 0xFFFFFFFFL) & 0xFFFFFFFFL) <= this.buffer.length) {
            result = this.position;
        } else {
            throw new com.aspose.drawing.internal.Exceptions.Exception("Wrong offset.");
        }

        return result;
    }
}
