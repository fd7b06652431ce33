package com.aspose.drawing.system.io;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ObjectDisposedException;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.encoding3.Decoder;
import com.aspose.drawing.internal.filesystem.TextReader;

/**
 * Reads chars from a stream in an encoding, UTF-8 unless one is given. A byte order mark at the
 * start of the stream selects UTF-8, UTF-16 or UTF-32 in its place and is not read as text.
 */
public class StreamReader extends TextReader
{
    private static final int BUFFER_SIZE = 4096;

    private Stream stream;
    private ByteEncoder encoding;
    private Decoder decoder;
    private final byte[] byteBuffer = new byte[BUFFER_SIZE];
    private char[] charBuffer;
    private int charPos;
    private int charLen;
    private boolean preambleChecked;

    public StreamReader(Stream stream)
    {
        this(stream, ByteEncoder.getDefaultEncoding());
    }

    public StreamReader(Stream stream, ByteEncoder encoding)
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
        setEncoding(encoding);
    }

    public StreamReader(String path)
    {
        this(path, ByteEncoder.getDefaultEncoding());
    }

    public StreamReader(String path, ByteEncoder encoding)
    {
        this(new FileStream(path, 3, 1, 1), encoding);
    }

    /**
     * @return the stream that the reader reads.
     */
    public Stream getBaseStream()
    {
        return stream;
    }

    /**
     * @return the encoding of the text, the one that a byte order mark selected if there was one.
     */
    public ByteEncoder getCurrentEncoding()
    {
        return encoding;
    }

    /**
     * @return {@code true} if no char is left.
     */
    public boolean getEndOfStream()
    {
        ensureOpen();
        return charPos >= charLen && fill() == 0;
    }

    @Override
    public int peek()
    {
        ensureOpen();
        if (charPos >= charLen && fill() == 0)
        {
            return -1;
        }
        return charBuffer[charPos];
    }

    @Override
    public int read()
    {
        ensureOpen();
        if (charPos >= charLen && fill() == 0)
        {
            return -1;
        }
        return charBuffer[charPos++];
    }

    @Override
    public int read(char[] buffer, int index, int count)
    {
        ensureOpen();
        int n = 0;
        while (n < count)
        {
            if (charPos >= charLen && fill() == 0)
            {
                break;
            }
            int chunk = Math.min(count - n, charLen - charPos);
            System.arraycopy(charBuffer, charPos, buffer, index + n, chunk);
            charPos += chunk;
            n += chunk;
        }
        return n;
    }

    @Override
    public String readToEnd()
    {
        ensureOpen();
        StringBuilder text = new StringBuilder();
        while (charPos < charLen || fill() > 0)
        {
            text.append(charBuffer, charPos, charLen - charPos);
            charPos = charLen;
        }
        return text.toString();
    }

    @Override
    protected void dispose(boolean disposing)
    {
        if (disposing && stream != null)
        {
            stream.close();
        }
        stream = null;
        charBuffer = null;
    }

    private void setEncoding(ByteEncoder value)
    {
        encoding = value;
        decoder = value.getDecoder();
        charBuffer = new char[value.getMaxCharCount(BUFFER_SIZE) + 2];
    }

    /**
     * Decodes the next block of bytes.
     *
     * @return the number of chars now waiting; 0 at the end of the stream.
     */
    private int fill()
    {
        charPos = 0;
        charLen = 0;
        while (charLen == 0)
        {
            int read = stream.read(byteBuffer, 0, byteBuffer.length);
            int start = 0;
            if (!preambleChecked)
            {
                preambleChecked = true;
                read = fillForPreamble(read);
                start = detectPreamble(read);
            }
            charLen = decoder.getChars(byteBuffer, start, read - start, charBuffer, 0, read == 0);
            if (read == 0)
            {
                break;
            }
        }
        return charLen;
    }

    /**
     * Reads more bytes until four are there, or the stream ends, so that a whole mark is seen.
     */
    private int fillForPreamble(int read)
    {
        while (read > 0 && read < 4)
        {
            int more = stream.read(byteBuffer, read, byteBuffer.length - read);
            if (more <= 0)
            {
                break;
            }
            read += more;
        }
        return Math.max(read, 0);
    }

    /**
     * @return the length of the byte order mark at the start of the buffer; 0 if none.
     */
    private int detectPreamble(int count)
    {
        int b0 = count > 0 ? byteBuffer[0] & 0xFF : -1;
        int b1 = count > 1 ? byteBuffer[1] & 0xFF : -1;
        int b2 = count > 2 ? byteBuffer[2] & 0xFF : -1;
        int b3 = count > 3 ? byteBuffer[3] & 0xFF : -1;
        if (b0 == 0xEF && b1 == 0xBB && b2 == 0xBF)
        {
            setEncoding(ByteEncoder.getUTF8());
            return 3;
        }
        if (b0 == 0xFF && b1 == 0xFE && b2 == 0 && b3 == 0)
        {
            setEncoding(ByteEncoder.getEncoding(12000));
            return 4;
        }
        if (b0 == 0 && b1 == 0 && b2 == 0xFE && b3 == 0xFF)
        {
            setEncoding(ByteEncoder.getEncoding(12001));
            return 4;
        }
        if (b0 == 0xFF && b1 == 0xFE)
        {
            setEncoding(ByteEncoder.getUnicode());
            return 2;
        }
        if (b0 == 0xFE && b1 == 0xFF)
        {
            setEncoding(ByteEncoder.getBigEndianUnicode());
            return 2;
        }
        return 0;
    }

    private void ensureOpen()
    {
        if (stream == null)
        {
            throw new ObjectDisposedException(null, "Cannot read from a closed TextReader.");
        }
    }
}
