package com.aspose.drawing.internal.fontio;

import com.aspose.drawing.internal.uri.DateTimeValue;
import com.aspose.drawing.system.io.Stream;

/**
 * Big-endian writer of the data types of the sfnt tables to a stream. An int is written as an
 * unsigned 16-bit value, the width that every int field of the tables has.
 */
public class FontWriter {

    private final Stream stream;

    private final boolean leaveOpen;

    /**
     * Initializes a new instance of the {@link FontWriter} class that closes the stream on
     * dispose.
     *
     * @param stream The stream to write to.
     */
    public FontWriter(Stream stream) {
        this(stream, false);
    }

    /**
     * Initializes a new instance of the {@link FontWriter} class.
     *
     * @param stream    The stream to write to.
     * @param leaveOpen Whether the stream stays open on dispose.
     */
    public FontWriter(Stream stream, boolean leaveOpen) {
        this.stream = stream;
        this.leaveOpen = leaveOpen;
    }

    /**
     * Gets the position in the stream.
     *
     * @return The position.
     */
    public final long getPosition() {
        return stream.getPosition();
    }

    /**
     * Sets the position in the stream.
     *
     * @param value The position.
     */
    public final void setPosition(long value) {
        stream.setPosition(value);
    }

    /**
     * Writes a byte.
     *
     * @param value The byte.
     */
    public final void write(byte value) {
        stream.writeByte(value);
    }

    /**
     * Writes a signed 16-bit value.
     *
     * @param value The value.
     */
    public final void write(short value) {
        stream.write(new byte[]{(byte) (value >> 8), (byte) value}, 0, 2);
    }

    /**
     * Writes an unsigned 16-bit value.
     *
     * @param value The value; only its low 16 bits are written.
     */
    public final void write(int value) {
        write((short) value);
    }

    /**
     * Writes bytes.
     *
     * @param data The bytes.
     */
    public final void write(byte[] data) {
        stream.write(data, 0, data.length);
    }

    /**
     * Writes the first bytes of an array.
     *
     * @param data  The bytes.
     * @param count The number of bytes to write.
     */
    public final void write(byte[] data, int count) {
        stream.write(data, 0, count);
    }

    /**
     * Writes bytes.
     *
     * @param data The bytes.
     */
    public final void writeBytes(byte[] data) {
        write(data);
    }

    /**
     * Writes an unsigned 16-bit value.
     *
     * @param value The value.
     */
    public final void writeUInt16(int value) {
        write((short) value);
    }

    /**
     * Writes a byte.
     *
     * @param value The byte.
     */
    public final void writeByte(byte value) {
        write(value);
    }

    /**
     * Writes a signed 16-bit value.
     *
     * @param value The value.
     */
    public final void writeInt16(short value) {
        write(value);
    }

    /**
     * Writes a 2.14 fixed-point number.
     *
     * @param value The value, from -2 to just under 2.
     */
    public final void writeF2Dot14(double value) {
        write((short) Math.round(value * 16384.0));
    }

    /**
     * Writes an FWORD, a signed 16-bit quantity in font units.
     *
     * @param value The value.
     */
    public final void writeFWord(short value) {
        write(value);
    }

    /**
     * Writes an unsigned 32-bit value.
     *
     * @param value The value; only its low 32 bits are written.
     */
    public final void writeUInt32(long value) {
        write((short) (value >> 16));
        write((short) value);
    }

    /**
     * Writes a signed 32-bit value.
     *
     * @param value The value.
     */
    public final void writeInt32(int value) {
        writeUInt32(value);
    }

    /**
     * Writes a tag of ASCII characters.
     *
     * @param tag The tag.
     */
    public final void writeTag(String tag) {
        write(tag.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
    }

    /**
     * Writes a 16.16 fixed-point number.
     *
     * @param value The value.
     */
    public final void writeFixed(float value) {
        writeUInt32(Math.round(value * 65536.0));
    }

    /**
     * Writes a LONGDATETIME: seconds since 1904-01-01 00:00 as a signed 64-bit value.
     *
     * @param value The date.
     */
    public final void writeDateTime(DateTimeValue value) {
        long seconds = (value.getTicks() - FontReader.TICKS_1904) / FontReader.TICKS_PER_SECOND;
        writeUInt32(seconds >> 32);
        writeUInt32(seconds);
    }

    /**
     * Releases the writer, closing the stream unless it was to be left open.
     */
    public final void dispose() {
        if (!leaveOpen) {
            stream.close();
        }
    }
}
