package com.aspose.drawing.internal.filesystem;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.Uri;
import com.aspose.drawing.system.io.Stream;

/**
 * Writes primitive values to a stream in little-endian byte order, and characters and strings in
 * an encoding (UTF-8 unless one is given). It is the counterpart of {@link BinaryStreamReader}.
 * As in the record writers that use it, write(int) writes an unsigned 16-bit field and
 * write(long) an unsigned 32-bit field; the named forms (writeInt32, writeInt64...) write the
 * full width.
 */
public class BinaryWriter implements Disposable
{
    private Stream stream;
    private final ByteEncoder encoding;
    private final byte[] buffer = new byte[8];

    /**
     * Initializes a new writer to the stream with UTF-8 for characters.
     *
     * @param stream The stream to write.
     */
    public BinaryWriter(Stream stream)
    {
        this(stream, ByteEncoder.getUTF8());
    }

    /**
     * Initializes a new writer to the stream.
     *
     * @param stream The stream to write.
     * @param encoding The encoding of characters and strings.
     */
    public BinaryWriter(Stream stream, ByteEncoder encoding)
    {
        if (stream == null)
        {
            throw new ArgumentNullException("stream");
        }
        if (encoding == null)
        {
            throw new ArgumentNullException("encoding");
        }
        if (!stream.canWrite())
        {
            throw new ArgumentException("Stream was not writable.");
        }
        this.stream = stream;
        this.encoding = encoding;
    }

    /**
     * @return the stream that the writer writes, flushed first.
     */
    public Stream getBaseStream()
    {
        flush();
        return stream;
    }

    /**
     * @return the stream that the writer writes; the same as {@link #getBaseStream()}.
     */
    public Stream getStream()
    {
        return getBaseStream();
    }

    /**
     * Sets the position of the stream.
     *
     * @param offset The offset relative to the origin.
     * @param origin 0 for the beginning, 1 for the current position, 2 for the end.
     * @return the new position.
     */
    public long seek(int offset, int origin)
    {
        return stream.seek(offset, origin);
    }

    public void flush()
    {
        stream.flush();
    }

    public void write(boolean value)
    {
        writeByte((byte) (value ? 1 : 0));
    }

    public void write(byte value)
    {
        writeByte(value);
    }

    public void write(byte[] buffer)
    {
        if (buffer == null)
        {
            throw new ArgumentNullException("buffer");
        }
        stream.write(buffer, 0, buffer.length);
    }

    public void write(byte[] buffer, int index, int count)
    {
        stream.write(buffer, index, count);
    }

    public void write(char ch)
    {
        write(new char[] {ch});
    }

    public void write(char[] chars)
    {
        if (chars == null)
        {
            throw new ArgumentNullException("chars");
        }
        byte[] bytes = encoding.getBytes(chars, 0, chars.length);
        stream.write(bytes, 0, bytes.length);
    }

    public void write(short value)
    {
        buffer[0] = (byte) value;
        buffer[1] = (byte) (value >> 8);
        stream.write(buffer, 0, 2);
    }

    /**
     * Writes an unsigned 16-bit value: the low two bytes of the int, as the callers pass a
     * {@code value & 0xFFFF}. {@link #writeInt32(int)} writes all four bytes.
     */
    public void write(int value)
    {
        write((short) value);
    }

    /**
     * Writes an unsigned 32-bit value: the low four bytes of the long, as the callers pass a
     * {@code value & 0xFFFFFFFFL}. {@link #writeInt64(long)} writes all eight bytes.
     */
    public void write(long value)
    {
        writeInt32((int) value);
    }

    public void write(float value)
    {
        writeInt32(Float.floatToIntBits(value));
    }

    public void write(double value)
    {
        writeInt64(Double.doubleToLongBits(value));
    }

    /**
     * Writes the string's byte length as a 7-bit encoded integer, then its bytes.
     */
    public void write(String value)
    {
        if (value == null)
        {
            throw new ArgumentNullException("value");
        }
        byte[] bytes = encoding.getBytes(value);
        write7BitEncodedInt(bytes.length);
        stream.write(bytes, 0, bytes.length);
    }

    public void writeBoolean(boolean value)
    {
        write(value);
    }

    public void writeByte(byte value)
    {
        stream.writeByte(value);
    }

    public void writeBytes(byte[] buffer)
    {
        write(buffer);
    }

    public void writeChar(char value)
    {
        write(value);
    }

    public void writeInt16(short value)
    {
        write(value);
    }

    public void writeShort(short value)
    {
        write(value);
    }

    /**
     * Writes the low 16 bits of the value.
     */
    public void writeUInt16(int value)
    {
        write((short) value);
    }

    public void writeInt32(int value)
    {
        buffer[0] = (byte) value;
        buffer[1] = (byte) (value >> 8);
        buffer[2] = (byte) (value >> 16);
        buffer[3] = (byte) (value >> 24);
        stream.write(buffer, 0, 4);
    }

    public void writeInt(int value)
    {
        writeInt32(value);
    }

    /**
     * Writes a 32-bit field, such as a reserved zero.
     */
    public void pad(int value)
    {
        writeInt32(value);
    }

    /**
     * Writes the low 32 bits of the value.
     */
    public void writeUInt32(long value)
    {
        writeInt32((int) value);
    }

    public void writeInt64(long value)
    {
        for (int i = 0; i < 8; i++)
        {
            buffer[i] = (byte) (value >> (8 * i));
        }
        stream.write(buffer, 0, 8);
    }

    /**
     * Writes an unsigned 32-bit value, the same as {@link #write(long)}.
     */
    public void writeLong(long value)
    {
        write(value);
    }

    /**
     * Writes all four bytes of the int, the same as {@link #writeInt32(int)}.
     */
    public void writeValue(int value)
    {
        writeInt32(value);
    }

    public void writeValue(short value)
    {
        write(value);
    }

    public void writeValue(byte value)
    {
        writeByte(value);
    }

    public void writeValue(float value)
    {
        write(value);
    }

    public void writeUInt64(long value)
    {
        writeInt64(value);
    }

    public void writeSingle(float value)
    {
        write(value);
    }

    public void writeFloat(float value)
    {
        write(value);
    }

    public void writeDouble(double value)
    {
        write(value);
    }

    public void writeString(String value)
    {
        write(value);
    }

    /**
     * Writes whether a URI follows, then its original string; {@link BinaryStreamReader#readUri()}
     * reads it back.
     */
    public void writeUri(Uri value)
    {
        writeBoolean(value != null);
        if (value != null)
        {
            write(value.getOriginalString());
        }
    }

    /**
     * Writes an integer seven bits at a time, low bits first, with the high bit of each byte set
     * when another byte follows.
     */
    public void write7BitEncodedInt(int value)
    {
        int rest = value;
        while ((rest & ~0x7F) != 0)
        {
            writeByte((byte) (rest | 0x80));
            rest >>>= 7;
        }
        writeByte((byte) rest);
    }

    /**
     * Closes the writer and its stream.
     */
    public void close()
    {
        dispose();
    }

    @Override
    public void dispose()
    {
        if (stream != null)
        {
            Stream toClose = stream;
            stream = null;
            toClose.flush();
            toClose.close();
        }
    }
}
