package com.aspose.drawing.internal.filesystem;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.FormatException;
import com.aspose.drawing.internal.Exceptions.IO.EndOfStreamException;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.encoding3.Decoder;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.Uri;
import com.aspose.drawing.system.io.Stream;

/**
 * Reads primitive values from a stream in little-endian byte order, and characters and strings
 * in an encoding (UTF-8 unless one is given).
 */
public class BinaryStreamReader implements Disposable
{
    private Stream stream;
    private final ByteEncoder encoding;
    private final Decoder decoder;
    private final byte[] buffer = new byte[16];

    /**
     * Initializes a new reader of the stream with UTF-8 for characters.
     *
     * @param stream The stream to read.
     */
    public BinaryStreamReader(Stream stream)
    {
        this(stream, ByteEncoder.getUTF8());
    }

    /**
     * Initializes a new reader of the stream.
     *
     * @param stream The stream to read.
     * @param encoding The encoding of characters and strings.
     */
    public BinaryStreamReader(Stream stream, ByteEncoder encoding)
    {
        if (stream == null)
        {
            throw new ArgumentNullException("stream");
        }
        if (encoding == null)
        {
            throw new ArgumentNullException("encoding");
        }
        if (!stream.canRead())
        {
            throw new ArgumentException("Stream was not readable.");
        }
        this.stream = stream;
        this.encoding = encoding;
        this.decoder = encoding.getDecoder();
    }

    /**
     * @return the stream that the reader reads.
     */
    public Stream getBaseStream()
    {
        return stream;
    }

    /**
     * @return the stream that the reader reads; the same as {@link #getBaseStream()}.
     */
    public Stream getStream()
    {
        return stream;
    }

    /**
     * Reads bytes into the buffer.
     *
     * @return the number of bytes read; less than count only at the end of the stream.
     */
    public int read(byte[] buffer, int index, int count)
    {
        if (buffer == null)
        {
            throw new ArgumentNullException("buffer");
        }
        if (index < 0 || count < 0 || buffer.length - index < count)
        {
            throw new ArgumentOutOfRangeException(index < 0 ? "index" : "count");
        }
        int total = 0;
        while (total < count)
        {
            int read = stream.read(buffer, index + total, count - total);
            if (read <= 0)
            {
                break;
            }
            total += read;
        }
        return total;
    }

    /**
     * @return the next character, or -1 at the end of the stream.
     */
    public int read()
    {
        char[] one = new char[1];
        return readCharsInto(one, 0, 1) == 0 ? -1 : one[0];
    }

    public boolean readBoolean()
    {
        return readByte() != 0;
    }

    public byte readByte()
    {
        int value = stream.readByte();
        if (value < 0)
        {
            throw new EndOfStreamException("Unable to read beyond the end of the stream.");
        }
        return (byte) value;
    }

    public byte readSByte()
    {
        return readByte();
    }

    /**
     * Reads up to count bytes; fewer only at the end of the stream.
     */
    public byte[] readBytes(int count)
    {
        if (count < 0)
        {
            throw new ArgumentOutOfRangeException("count");
        }
        byte[] result = new byte[count];
        int read = read(result, 0, count);
        if (read != count)
        {
            byte[] copy = new byte[read];
            System.arraycopy(result, 0, copy, 0, read);
            result = copy;
        }
        return result;
    }

    public char readChar()
    {
        int value = read();
        if (value < 0)
        {
            throw new EndOfStreamException("Unable to read beyond the end of the stream.");
        }
        return (char) value;
    }

    /**
     * Reads up to count characters; fewer only at the end of the stream.
     */
    public char[] readChars(int count)
    {
        if (count < 0)
        {
            throw new ArgumentOutOfRangeException("count");
        }
        char[] chars = new char[count];
        int read = readCharsInto(chars, 0, count);
        if (read != count)
        {
            char[] copy = new char[read];
            System.arraycopy(chars, 0, copy, 0, read);
            chars = copy;
        }
        return chars;
    }

    public short readInt16()
    {
        fill(2);
        return (short) ((buffer[0] & 0xFF) | (buffer[1] & 0xFF) << 8);
    }

    public int readUInt16()
    {
        return readInt16() & 0xFFFF;
    }

    public int readInt32()
    {
        fill(4);
        return (buffer[0] & 0xFF) | (buffer[1] & 0xFF) << 8 | (buffer[2] & 0xFF) << 16 | (buffer[3] & 0xFF) << 24;
    }

    public long readUInt32()
    {
        return readInt32() & 0xFFFFFFFFL;
    }

    public long readInt64()
    {
        long low = readUInt32();
        long high = readUInt32();
        return high << 32 | low;
    }

    /**
     * @return the eight bytes as a long; values above Long.MAX_VALUE come back negative.
     */
    public long readUInt64()
    {
        return readInt64();
    }

    public float readSingle()
    {
        return Float.intBitsToFloat(readInt32());
    }

    public double readDouble()
    {
        return Double.longBitsToDouble(readInt64());
    }

    public short readShort()
    {
        return readInt16();
    }

    public int readInt()
    {
        return readInt32();
    }

    /**
     * Reads an unsigned 32-bit value, as {@link BinaryWriter#writeLong(long)} writes it.
     */
    public long readLong()
    {
        return readUInt32();
    }

    public int readUShort()
    {
        return readUInt16();
    }

    public int readUnsignedShort()
    {
        return readUInt16();
    }

    /**
     * Reads the last eight bytes of a GUID, those that follow its three integer fields.
     */
    public byte[] readGuidBytes()
    {
        return readBytes(8);
    }

    public byte[] readByteArray(int count)
    {
        return readBytes(count);
    }

    /**
     * Skips to the next position that is a multiple of four.
     */
    public void align()
    {
        int padding = (int) ((4 - (stream.getPosition() & 3)) & 3);
        if (padding > 0)
        {
            stream.seek(padding, 1);
        }
    }

    public float readFloat()
    {
        return readSingle();
    }

    /**
     * Reads a stream offset, an unsigned 32-bit value as {@link BinaryWriter#write(long)} writes it.
     */
    public long readOffset()
    {
        return readUInt32();
    }

    /**
     * Reads a string prefixed with its byte length as a 7-bit encoded integer.
     */
    public String readString()
    {
        int length = read7BitEncodedInt();
        if (length < 0)
        {
            throw new FormatException("Invalid string length " + length + ".");
        }
        if (length == 0)
        {
            return "";
        }
        byte[] bytes = new byte[length];
        if (read(bytes, 0, length) != length)
        {
            throw new EndOfStreamException("Unable to read beyond the end of the stream.");
        }
        return encoding.getString(bytes, 0, length);
    }

    /**
     * Reads what {@link BinaryWriter#writeUri(Uri)} writes: a presence flag, then the string.
     */
    public Uri readUri()
    {
        return readBoolean() ? new Uri(readString()) : null;
    }

    /**
     * Reads an integer stored seven bits at a time, low bits first; the high bit of each byte
     * tells that another follows.
     */
    public int read7BitEncodedInt()
    {
        int result = 0;
        for (int shift = 0; shift < 35; shift += 7)
        {
            int b = readByte() & 0xFF;
            result |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0)
            {
                return result;
            }
        }
        throw new FormatException("Too many bytes in what should have been a 7-bit encoded integer.");
    }

    /**
     * Closes the reader and its stream.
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
            toClose.close();
        }
    }

    private void fill(int count)
    {
        if (read(buffer, 0, count) != count)
        {
            throw new EndOfStreamException("Unable to read beyond the end of the stream.");
        }
    }

    /**
     * Decodes characters a byte at a time, so that no byte past the last character is consumed.
     */
    private int readCharsInto(char[] chars, int index, int count)
    {
        int done = 0;
        byte[] one = new byte[1];
        while (done < count)
        {
            int b = stream.readByte();
            if (b < 0)
            {
                break;
            }
            one[0] = (byte) b;
            done += decoder.getChars(one, 0, 1, chars, index + done);
        }
        return done;
    }
}
