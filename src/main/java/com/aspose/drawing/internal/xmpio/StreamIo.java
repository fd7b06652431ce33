package com.aspose.drawing.internal.xmpio;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.buffers.EmptyBytes;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.errors.TiffReadException;
import com.aspose.drawing.internal.uri.ByteConverter;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

/**
 * The stream IO
 */
public class StreamIo {
    /**
     * The Name of the input stream (for exception message)
     */
    private static final String INPUT_NAME = "input";


    /**
     * The encoding
     */
    private final ByteEncoder encoding;


    /**
     * The constructor
     *
     * @param encoding The encoding
     */
    public StreamIo(final ByteEncoder encoding) {
        // Every instance needs an encoding, since readString and writeString decode and encode
        // through it; the static helpers never use it.
        if (encoding == null)
            throw new ArgumentNullException("encoding");

        this.encoding = encoding;
    }


    /**
     * The getter for the encoding
     *
     * @return The encoding
     */
    public ByteEncoder getEncoding() {
        return this.encoding;
    }


    /**
     * Read an array of byte
     *
     * @param input  The stream to read.
     * @param length The destination array length.
     * @return The read data or an exception
     */
    public static byte[] readBytes(final Stream input, final int length) {
        if (input == null)
            throw new ArgumentNullException(INPUT_NAME);

        // A negative length fails here with NegativeArraySizeException; zero yields an empty
        // array.
        final byte[] buf = new byte[length];

        // One read call must deliver exactly length bytes; a short read throws even if more data
        // would follow later.
        if (input.read(buf, 0, buf.length) != buf.length)
            throw new TiffReadException("Invalid bytes count.");

        return buf;
    }

    public static byte readByte(final Stream input) {
        if (input == null)
            throw new ArgumentNullException(INPUT_NAME);

        final int b = input.readByte();

        // Any negative result means no byte was read; it is rejected before the cast so it never
        // becomes the byte value 0xFF.
        if (b < 0)
            throw new TiffReadException("Invalid bytes count.");

        return (byte) b;
    }


    //region Read String

    /**
     * Read a String
     *
     * @param input  The stream
     * @param length The string length
     * @return The string read
     */
    public String readString(final Stream input, final int length) {
        if (input == null)
            throw new ArgumentNullException(INPUT_NAME);

        // The length is a byte count, not a character count, so multi-byte encodings give fewer
        // characters than length.
        final byte[] bytes = readBytes(input, length);
        return this.encoding.getString(bytes, 0, bytes.length);
    }

    //endregion


    /**
     * Read an Int64
     *
     * @param input      The stream
     * @param length     The array length
     * @param reverseEnd Put to {@code true} for reverse the end
     * @return The number
     */
    public static long readInt64(final Stream input, final int length, final boolean reverseEnd) {
        if (input == null)
            throw new ArgumentNullException(INPUT_NAME);

        final byte[] bytes = readBytes(input, length);

        // The whole buffer is reversed, so when length is larger than the converted width, the
        // converted bytes come from the end of what was read.
        if (reverseEnd)
            EmptyBytes.reverse(bytes);

        return ByteConverter.toInt64(bytes, 0);
    }


    /**
     * Read an Int32
     *
     * @param input      The stream
     * @param length     The array length
     * @param reverseEnd Put to {@code true} for reverse the end
     * @return The number
     */
    public static int readInt32(final Stream input, final int length, final boolean reverseEnd) {
        if (input == null)
            throw new ArgumentNullException(INPUT_NAME);

        final byte[] bytes = readBytes(input, length);

        if (reverseEnd)
            EmptyBytes.reverse(bytes);

        // Conversion always starts at index 0 of the buffer, after any reversal.
        return ByteConverter.toInt32(bytes, 0);
    }

    /**
     * Read an Int16
     *
     * @param input      The stream
     * @param length     The array length
     * @param reverseEnd Put to {@code true} for reverse the end
     * @return The number
     */
    public static int readInt16(final Stream input, final int length, final boolean reverseEnd) {
        if (input == null)
            throw new ArgumentNullException(INPUT_NAME);

        final byte[] bytes = readBytes(input, length);

        if (reverseEnd)
            EmptyBytes.reverse(bytes);

        return ByteConverter.toInt16(bytes, 0);
    }


    /**
     * Write an array of bytes to the stream
     *
     * @param stream The stream
     * @param bytes  The array
     */
    public static void writeBytes(final Stream stream, final byte[] bytes) {
        if (stream == null)
            throw new ArgumentNullException(INPUT_NAME);

        stream.write(bytes, 0, bytes.length);
    }


    /**
     * Write a 32-bits number
     *
     * @param stream     The stream
     * @param value      The number
     * @param reverseEnd Reverse or not the end
     */
    public static void writeInt32(final Stream stream, final int value, final boolean reverseEnd) {
        if (stream == null)
            throw new ArgumentNullException(INPUT_NAME);

        // Always four bytes; reverseEnd flips their order before writing.
        final byte[] bytes = ByteConverter.getBytes(value);

        if (reverseEnd)
            EmptyBytes.reverse(bytes);

        writeBytes(stream, bytes);
    }


    /**
     * Insert some bytes in a stream
     *
     * @param stream Stream to write in.
     * @param offset The offset of the insertion
     * @param bytes  The bytes to insert
     */
    public static void insertBytes(final Stream stream, final long offset, final byte[] bytes) {
        if (stream == null)
            throw new ArgumentNullException(INPUT_NAME);

        if (bytes == null)
            throw new ArgumentNullException("bytes");

        // The tail from offset to the end is buffered, the new bytes are written at offset, and
        // then the tail is rewritten after them. For example, with a 10-byte stream, offset 4 and
        // 3 new bytes, the 6 tail bytes move to positions 7 to 12 and the length becomes 13.
        stream.seek(offset, 0);
        // The tail length is cast to int, so it must fit in an int.
        byte[] afterInsertionBuffer = readBytes(stream, (int) (stream.getLength() - offset));

        stream.seek(offset, 0);

        writeBytes(stream, bytes);
        writeBytes(stream, afterInsertionBuffer);
    }


    /**
     * Write a string in a stream
     *
     * @param stream The stream
     * @param str    The string
     */
    public void writeString(final Stream stream, final String str) {
        if (stream == null)
            throw new ArgumentNullException(INPUT_NAME);

        writeBytes(stream, this.encoding.getBytes(str));
    }


    /**
     * Remove some bytes in a stream
     *
     * @param sourceStream The stream
     * @param offset       The offset of the deletion
     * @param length       The bytes count to remove
     * @return The stream
     */
    public static Stream removeBytes(final Stream sourceStream, final long offset, final int length) {
        if (sourceStream == null)
            throw new ArgumentNullException(INPUT_NAME);

        final Stream destinationStream = new MemoryStream();

        // The source is read from its start to its end into a new MemoryStream; the source is left
        // positioned at its end and the result is the returned stream.
        sourceStream.seek(0L, 0);

        while (sourceStream.getPosition() < sourceStream.getLength()) {
            final boolean skip = sourceStream.getPosition() >= offset && sourceStream.getPosition() < offset + length;
            final byte b = (byte) sourceStream.readByte();

            if (!skip)
                destinationStream.writeByte(b);
        }

        return destinationStream;
    }


    /**
     * Compare two byte array
     *
     * @param first  The first array
     * @param second The second
     * @return Are they equal?
     */
    public static boolean bytesEqual(final byte[] first, final byte[] second) {
        if (first == null)
            throw new ArgumentNullException("first");

        if (second == null)
            throw new ArgumentNullException("second");

        // Arrays of different lengths are unequal without comparing bytes; two empty arrays are
        // equal.
        if (first.length != second.length)
            return false;

        for (int i = 0; i < first.length; i++)
            if ((first[i] & 0xff) != (second[i] & 0xff))
                return false;

        return true;
    }
}
