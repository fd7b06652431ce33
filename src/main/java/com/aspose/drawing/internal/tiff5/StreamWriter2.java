/*
 * Turns primitive values, rationals and byte arrays into bytes and appends them to a wrapped
 * OffsetStream at its current position. Each typed write sizes a byte buffer, fills it through a
 * protected encode method and writes it in one call. Subclasses change the output by overriding
 * the encode methods, the size getters and the unsigned write methods. Two one-element scratch
 * arrays are shared across calls, so one instance must not be used by several threads at once.
 * writeRecord emits the header through the overridable writeRecordHeader.
 */
package com.aspose.drawing.internal.tiff5;

import com.aspose.drawing.internal.bitconverter.arrays.ArrayCopy;
import com.aspose.drawing.internal.bitconverter.values.ColorWriter;
import com.aspose.drawing.internal.geometry2.ObjectSupplier;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.tiff.Rational;
import com.aspose.drawing.internal.tiff.Rational64;
import com.aspose.drawing.system.io.MemoryStream;

import java.util.Arrays;

public class StreamWriter2 extends TiffTypeSizes implements ObjectSupplier {

    private final OffsetStream stream;
    /**
     * These are reused one-element buffers. longBuffer serves writeLong, writeInt64 and
     * writeLongPairs, and intBuffer serves writeInt and writeIntPairs, so each call overwrites
     * what the previous one left.
     */
    private final long[] longBuffer = new long[1];
    private final int[] intBuffer = new int[1];

    public StreamWriter2(OffsetStream stream) {
        this.stream = stream;
    }

    @Override
    public Object getSnapshot() {
        return this.stream.getSnapshot();
    }

    public long getPosition() {
        return stream.getPosition();
    }

    public void setPosition(long value) {
        // Seeks only when the position actually changes, so setting the current position does
        // nothing.
        if (stream.getPosition() != value) {
            stream.setPosition(value);
        }
    }

    public final void writeStream(MemoryStream streamData) {
        // Copies the whole MemoryStream into the stream that the OffsetStream wraps, not through
        // the OffsetStream's own write methods.
        streamData.writeTo(this.stream.getStream());
    }

    public void writeBytesRange(byte[] values, int offset, int length) {
        stream.write(values, offset, length);
    }

    public void writeBytes(byte[] value) {
        this.stream.writeBytes(value);
    }

    public void writeDouble(double value) {
        this.writeDoubles(new double[]{value});
    }

    public void writeDoubles(double[] values) {
        // Uses eight bytes per double, so three values need a 24-byte buffer.
        byte[] buffer = new byte[values.length * 8];
        this.encodeDoubles(values, buffer);
        stream.writeBytes(buffer);
    }

    public void writeFloat(float value) {
        this.writeFloats(new float[]{value});
    }

    public void writeFloats(float[] values) {
        byte[] buffer = new byte[values.length * 4];
        this.encodeFloats(values, buffer);
        stream.writeBytes(buffer);
    }

    public void writeLongPair(Rational64 value) {
        this.writeLongPairs(new Rational64[]{value});
    }

    public void writeIntPair(Rational value) {
        this.writeIntPairs(new Rational[]{value});
    }

    public void writeLongPairs(Rational64[] values) {
        // Each rational takes 8 bytes, the numerator and then the denominator, each turned into 4
        // bytes by encodeInt32s from a one-element long array. A null element writes 8 zero bytes.
        // Both 4-byte buffers are reused for every element and are fully rewritten or cleared each
        // time.
        byte[] componentBuffer = new byte[4];
        byte[] denominatorBuffer = new byte[4];

        for (Rational64 value : values) {
            if (value != null) {
                this.longBuffer[0] = value.getNumerator();
                this.encodeInt32s(this.longBuffer, componentBuffer);
                this.longBuffer[0] = value.getDenominator();
                this.encodeInt32s(this.longBuffer, denominatorBuffer);
            } else {
                Arrays.fill(componentBuffer, (byte) 0);
                Arrays.fill(denominatorBuffer, (byte) 0);
            }

            this.stream.writeBytes(componentBuffer);
            this.stream.writeBytes(denominatorBuffer);
        }
    }

    public void writeIntPairs(Rational[] values) {
        byte[] componentBuffer = new byte[4];
        byte[] denominatorBuffer = new byte[4];
        // Uses the same 8-byte numerator-then-denominator layout as writeLongPairs, but encodes
        // through encodeInts from the shared int buffer. Null entries also become 8 zero bytes.
        int[] buffer = this.intBuffer;

        for (Rational value : values) {
            if (value != null) {
                buffer[0] = value.getNumerator();
                this.encodeInts(buffer, componentBuffer);
                buffer[0] = value.getDenominator();
                this.encodeInts(buffer, denominatorBuffer);
            } else {
                Arrays.fill(componentBuffer, (byte) 0);
                Arrays.fill(denominatorBuffer, (byte) 0);
            }

            this.stream.writeBytes(componentBuffer);
            this.stream.writeBytes(denominatorBuffer);
        }
    }

    public void writeByte(byte value) {
        this.stream.writeByte(value);
    }

    public void writeByteArray(byte[] value) {
        this.stream.writeBytes(value);
    }

    public void writeInts(int[] values) {
        byte[] data = new byte[values.length * 4];
        this.encodeInts(values, data);
        this.stream.writeBytes(data);
    }

    public void writeShort(short value) {
        this.writeShorts(new short[]{value});
    }

    public void writeShorts(short[] values) {
        byte[] data = new byte[values.length * 2];
        this.encodeShorts(values, data);
        this.stream.writeBytes(data);
    }

    public void writeInt(int value) {
        int[] buffer = this.intBuffer;
        buffer[0] = value;
        // Passes the shared buffer to writeInts, which encodes it into a fresh 4-byte array.
        this.writeInts(buffer);
    }

    public void writeRawByte(byte value) {
        this.stream.writeByte(value);
    }

    public void writeLong(long value) {
        this.longBuffer[0] = value;
        this.writeLongs(this.longBuffer);
    }

    public void writeLongs(long[] values) {
        // Uses four bytes per value, not eight, because values go through encodeInt32s, so
        // writeLong and writeLongs emit 32-bit fields. For 8-byte output, use writeInt64 or
        // writeInt64Single.
        byte[] data = new byte[values.length * 4];
        this.encodeInt32s(values, data);
        this.stream.writeBytes(data);
    }

    public void writeInt16(int value) {
        this.writeInt16s(new int[]{value});
    }

    public void writeInt16s(int[] values) {
        byte[] data = new byte[values.length * 2];
        this.encodeInt16s(values, data);
        this.stream.writeBytes(data);
    }

    public final void writeInt64(long value) {
        this.longBuffer[0] = value;
        this.writeInt64s(this.longBuffer);
    }

    public final void writeInt64s(long[] values) {
        byte[] buffer = new byte[values.length * 8];
        // writeInt64 encodes through encodeInt64s and writeInt64Array through encodeLongs. Both
        // give 8 bytes per value here, and the two paths let a subclass override them separately.
        this.encodeInt64s(values, buffer);
        stream.writeBytes(buffer);
    }

    public final void writeInt64Single(long value) {
        // Builds a fresh array instead of using longBuffer, so TrailerWriter's unsigned writes,
        // which all land here, do not touch the shared scratch state.
        this.writeInt64Array(new long[]{value});
    }

    public final void writeInt64Array(long[] values) {
        byte[] buffer = new byte[values.length * 8];
        this.encodeLongs(values, buffer);
        stream.writeBytes(buffer);
    }

    // Fills the gap between the end of the stream and the current position with zero bytes.
    public final void padToLength() {
        OffsetStream stream = this.stream;
        long position = stream.getPosition();
        long length = stream.getLength();
        if (position > length) {
            stream.setPosition(length);
            // For example, position 100 and length 90 seek back to 90 and write 10 zero bytes. The
            // gap is cast to int, so it must fit in an int. When the position is at or below the
            // length, nothing is written.
            stream.writeBytes(new byte[(int) (position - length)]);
        }
    }

    public void writeUInt32(long value) {
        // Keeps only the low 32 bits, so -1 becomes 0xFFFFFFFF, then writes them as 4 bytes
        // through writeLong.
        this.writeLong(value & 0xFFFFFFFFL);
    }

    public void writeUInt32Alt(long value) {
        this.writeLong(value & 0xFFFFFFFFL);
    }

    public void writeUInt16(long value) {
        // Keeps the low 16 bits, so 0x12345 becomes 0x2345, and writes 2 bytes.
        this.writeInt16((int) (value & 0xFFFFL));
    }

    protected void writeRecordHeader() {
        this.writeInt16(getByteOrder() & 0xFFFF);
        this.writeShort((short) 42);
        // The offset field follows the 2-byte byte-order value and the 2-byte 42. A header begun
        // at 0 therefore writes 4 plus getIntSize here, in whatever width writeUInt32 has in the
        // subclass.
        this.writeUInt32(this.getPosition() + (getIntSize() & 0xFFL));
    }

    public final void writeRecord() {
        // This is the public entry point, and subclasses change the header only through
        // writeRecordHeader.
        this.writeRecordHeader();
    }

    protected void encodeInts(int[] values, byte[] buffer) {
        ArrayCopy.int32sToBytes(values, buffer);
    }

    protected void encodeLongPairs(Rational64[] values, byte[] buffer) {
        // Writes 8 bytes per value, the numerator at j and the denominator at j + 4. The buffer
        // must hold 8 times the number of values, and every element must be non-null.
        for (int i = 0, j = 0; i < values.length; i++, j += 8) {
            ColorWriter.putBytes(values[i].getNumerator(), buffer, j);
            ColorWriter.putBytes(values[i].getDenominator(), buffer, j + 4);
        }
    }

    protected void encodeInt32s(long[] values, byte[] buffer) {
        // Converts each long to an unsigned 32-bit field of 4 bytes. writeLong, writeLongs and
        // writeLongPairs all depend on this width.
        ArrayCopy.uInt32sToBytes(values, buffer);
    }

    protected void encodeShorts(short[] values, byte[] buffer) {
        ArrayCopy.int16sToBytes(values, buffer);
    }

    protected void encodeInt16s(int[] values, byte[] buffer) {
        ArrayCopy.uInt16sToBytes(values, buffer);
    }

    protected void encodeFloats(float[] values, byte[] buffer) {
        ArrayCopy.singlesToBytes(values, buffer);
    }

    protected void encodeDoubles(double[] values, byte[] buffer) {
        ArrayCopy.doublesToBytes(values, buffer);
    }

    protected void encodeInt64s(long[] values, byte[] buffer) {
        ArrayCopy.int64sToBytes(values, buffer);
    }

    protected void encodeLongs(long[] values, byte[] buffer) {
        ArrayCopy.int64sToBytes(values, buffer);
    }
}
