package com.aspose.drawing.internal.fontio;

import com.aspose.drawing.internal.Exceptions.IO.EndOfStreamException;
import com.aspose.drawing.internal.fontdata.FontStreamSource;
import com.aspose.drawing.internal.uri.DateTimeValue;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Big-endian reader over the bytes of a font file, with the data types of the sfnt tables. The
 * position is absolute in the file, so the fonts of a collection are read at their own offset.
 * Reading a value past the end throws {@link EndOfStreamException}; reading bytes there gives
 * fewer bytes.
 */
public class FontReader {

    /**
     * The ticks of 1904-01-01 00:00, the origin of the sfnt LONGDATETIME.
     */
    static final long TICKS_1904 = new DateTimeValue(1904, 1, 1).getTicks();

    /**
     * The number of date ticks in a second.
     */
    static final long TICKS_PER_SECOND = 10000000L;

    private final byte[] data;

    private long position;

    /**
     * Initializes a new instance of the {@link FontReader} class over the whole stream of a
     * source.
     *
     * @param source The font data source.
     */
    public FontReader(FontStreamSource source) {
        this(readAll(source));
    }

    /**
     * Initializes a new instance of the {@link FontReader} class over a byte array.
     *
     * @param data The font data.
     */
    public FontReader(byte[] data) {
        this.data = data;
    }

    private static byte[] readAll(FontStreamSource source) {
        try (InputStream in = source.openStream()) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Gets the position.
     *
     * @return The position from the start of the data.
     */
    public final long getPosition() {
        return position;
    }

    /**
     * Gets the position.
     *
     * @return The position from the start of the data.
     */
    public final long position() {
        return position;
    }

    /**
     * Sets the position.
     *
     * @param value The position from the start of the data.
     */
    public final void setPosition(long value) {
        position = value;
    }

    /**
     * Moves to a position.
     *
     * @param value The position from the start of the data.
     */
    public final void seek(long value) {
        position = value;
    }

    /**
     * Gets the length of the data.
     *
     * @return The length in bytes.
     */
    public final long getLength() {
        return data.length;
    }

    /**
     * Gets the length of the data.
     *
     * @return The length in bytes.
     */
    public final long length() {
        return data.length;
    }

    private int next() {
        if (position < 0 || position >= data.length) {
            throw new EndOfStreamException("Read beyond the end of the font data.");
        }
        return data[(int) position++] & 0xFF;
    }

    /**
     * Reads a byte.
     *
     * @return The byte.
     */
    public final byte readByte() {
        return (byte) next();
    }

    /**
     * Reads a signed byte.
     *
     * @return The byte.
     */
    public final byte readInt8() {
        return (byte) next();
    }

    /**
     * Reads an unsigned 16-bit value.
     *
     * @return The value, 0 to 65535.
     */
    public final int readUInt16() {
        int high = next();
        return (high << 8) | next();
    }

    /**
     * Reads a signed 16-bit value.
     *
     * @return The value.
     */
    public final short readInt16() {
        return (short) readUInt16();
    }

    /**
     * Reads a signed 16-bit value.
     *
     * @return The value.
     */
    public final short readShort() {
        return readInt16();
    }

    /**
     * Reads an FWORD, a signed 16-bit quantity in font units.
     *
     * @return The value.
     */
    public final short readFWord() {
        return readInt16();
    }

    /**
     * Reads an unsigned 32-bit value.
     *
     * @return The value, 0 to 4294967295.
     */
    public final long readUInt32() {
        return readInt32() & 0xFFFFFFFFL;
    }

    /**
     * Reads a signed 32-bit value.
     *
     * @return The value.
     */
    public final int readInt32() {
        int high = readUInt16();
        return (high << 16) | readUInt16();
    }

    /**
     * Reads a signed 16-bit value as an int: the layout tables' offsets, formats and values.
     *
     * @return The value.
     */
    public final int readInt() {
        return readInt16();
    }

    /**
     * Reads a 16.16 fixed-point number.
     *
     * @return The value.
     */
    public final float readFixed() {
        return readInt32() / 65536f;
    }

    /**
     * Reads a 2.14 fixed-point number.
     *
     * @return The value.
     */
    public final float readF2Dot14() {
        return readInt16() / 16384f;
    }

    /**
     * Reads a LONGDATETIME: seconds since 1904-01-01 00:00 as a signed 64-bit value.
     *
     * @param utc Whether the value is kept as UTC; otherwise it is converted to local time.
     * @return The date.
     */
    public final DateTimeValue readDateTime(boolean utc) {
        long high = readUInt32();
        long seconds = (high << 32) | readUInt32();
        DateTimeValue result = new DateTimeValue(TICKS_1904 + seconds * TICKS_PER_SECOND);
        return utc ? result : result.toLocalTime();
    }

    /**
     * Reads bytes. At the end of the data fewer bytes are returned, down to none.
     *
     * @param count The number of bytes.
     * @return The bytes read.
     */
    public final byte[] readBytes(int count) {
        byte[] result = new byte[(int) Math.max(0, Math.min(count, data.length - position))];
        read(result.length, result, 0);
        return result;
    }

    /**
     * Reads bytes into an array. At the end of the data fewer bytes are read, down to none.
     *
     * @param count  The number of bytes.
     * @param buffer The array to fill.
     * @param offset The index in the array of the first byte read.
     * @return The number of bytes read.
     */
    public final int read(int count, byte[] buffer, int offset) {
        int available = (int) Math.max(0, Math.min(count, data.length - position));
        if (available > 0) {
            System.arraycopy(data, (int) position, buffer, offset, available);
            position += available;
        }
        return available;
    }

    /**
     * Reads a tag of four ASCII characters.
     *
     * @return The tag.
     */
    public final String readTag() {
        return readTag(4);
    }

    /**
     * Reads a tag of ASCII characters.
     *
     * @param length The number of characters.
     * @return The tag.
     */
    public final String readTag(int length) {
        return new String(readBytes(length), StandardCharsets.ISO_8859_1);
    }

    /**
     * Reads a string of ASCII characters.
     *
     * @param length The number of bytes.
     * @return The string.
     */
    public final String readString(int length) {
        return readTag(length);
    }

    /**
     * Reads a string in an encoding.
     *
     * @param length   The number of bytes.
     * @param encoding The name of the encoding.
     * @return The string.
     */
    public final String readString(int length, String encoding) {
        return readString(length, encoding, false);
    }

    /**
     * Reads a string in an encoding.
     *
     * @param length   The number of bytes.
     * @param encoding The name of the encoding; one that Java lacks is read as ISO-8859-1, and
     *                 UCS-2 as UTF-16BE.
     * @param trimNull Whether the NUL characters at the end are dropped.
     * @return The string.
     */
    public final String readString(int length, String encoding, boolean trimNull) {
        byte[] bytes = readBytes(length);
        String result = new String(bytes, toCharset(encoding));
        if (trimNull) {
            int end = result.length();
            while (end > 0 && result.charAt(end - 1) == '\0') {
                end--;
            }
            result = result.substring(0, end);
        }
        return result;
    }

    /**
     * Reads a string in an encoding.
     *
     * @param length   The number of bytes.
     * @param encoding The name of the encoding.
     * @param trimNull Whether the NUL characters at the end are dropped.
     * @return The string.
     */
    public final String readEncodedString(int length, String encoding, boolean trimNull) {
        return readString(length, encoding, trimNull);
    }

    private static Charset toCharset(String encoding) {
        if (encoding == null) {
            return StandardCharsets.ISO_8859_1;
        }
        if (encoding.toUpperCase().contains("UCS-2")) {
            return StandardCharsets.UTF_16BE;
        }
        try {
            return Charset.forName(encoding);
        } catch (RuntimeException e) {
            return StandardCharsets.ISO_8859_1;
        }
    }

    /**
     * Skips a 32-bit version number.
     */
    public final void skipVersion() {
        position += 4;
    }

    /**
     * Releases the reader. The data stays in memory until the reader is no longer referenced.
     */
    public final void dispose() {
    }
}
