/*
 * For mode 0, the deflater is made at construction and writes raw deflate at the default level;
 * for any other mode, the inflater is made on the first read, after the first bytes are checked
 * for a zlib header. One 8192-byte buffer holds compressed input when reading and compressed
 * output when writing. A null baseStream marks the stream as disposed: position, flush, read and
 * write check it through ensureOpen, and canRead and canWrite report false. Disposing finishes the
 * deflate data, ends the codec and closes the base stream unless leaveOpen was set.
 */
package com.aspose.drawing.internal.compression;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.IO.InvalidDataException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.Exceptions.ObjectDisposedException;
import com.aspose.drawing.system.io.Stream;

import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * Compresses what is written to it into a stream (mode 0), or decompresses what is read from a
 * stream (mode 1), in the deflate format. Reading also takes deflate data behind a zlib header.
 */
public class DeflateStream extends Stream
{
    private static final int MODE_COMPRESS = 0;
    private static final int BUFFER_SIZE = 8192;

    private Stream baseStream;
    private final int mode;
    private final boolean leaveOpen;
    private final byte[] buffer = new byte[BUFFER_SIZE];
    private Deflater deflater;
    private Inflater inflater;

    public DeflateStream(Stream stream, int mode)
    {
        // With this constructor the base stream is closed on dispose.
        this(stream, mode, false);
    }

    public DeflateStream(Stream stream, int mode, boolean leaveOpen)
    {
        if (stream == null)
        {
            throw new ArgumentNullException("stream");
        }
        this.baseStream = stream;
        this.mode = mode;
        this.leaveOpen = leaveOpen;
        // Any mode other than 0 decompresses; the inflater waits for the first read so its format
        // can be detected.
        if (mode == MODE_COMPRESS)
        {
            deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, true);
        }
    }

    @Override
    public boolean canRead()
    {
        return baseStream != null && mode != MODE_COMPRESS && baseStream.canRead();
    }

    @Override
    public boolean canSeek()
    {
        return false;
    }

    @Override
    public boolean canWrite()
    {
        return baseStream != null && mode == MODE_COMPRESS && baseStream.canWrite();
    }

    @Override
    public long getLength()
    {
        throw new NotSupportedException();
    }

    @Override
    public void setLength(long value)
    {
        throw new NotSupportedException();
    }

    /**
     * @return as GZipStream counts it, the compressed bytes: written so far when compressing,
     *     taken in so far when decompressing.
     */
    @Override
    public long getPosition()
    {
        ensureOpen();
        if (deflater != null)
        {
            return deflater.getBytesWritten();
        }
        return inflater == null ? 0 : inflater.getBytesRead();
    }

    @Override
    public void setPosition(long value)
    {
        throw new NotSupportedException();
    }

    @Override
    public long seek(long offset, int origin)
    {
        throw new NotSupportedException();
    }

    @Override
    public void flush()
    {
        ensureOpen();
        if (deflater != null)
        {
            int n;
            // Repeats SYNC_FLUSH until no output remains, writing each chunk, so everything
            // written so far reaches the base stream.
            while ((n = deflater.deflate(buffer, 0, buffer.length, Deflater.SYNC_FLUSH)) > 0)
            {
                baseStream.write(buffer, 0, n);
            }
        }
        baseStream.flush();
    }

    /**
     * Reads decompressed bytes; fewer than count only at the end of the compressed data.
     */
    @Override
    public int read(byte[] array, int offset, int count)
    {
        ensureOpen();
        if (mode == MODE_COMPRESS)
        {
            throw new NotSupportedException("The stream was opened for compression.");
        }
        int total = 0;
        try
        {
            while (total < count)
            {
                // startInflater returns false when the stream holds no bytes, and read then
                // returns 0.
                if (inflater == null && !startInflater())
                {
                    break;
                }
                int n = inflater.inflate(array, offset + total, count - total);
                total += n;
                // Finished data, or a need for a preset dictionary, ends the read with what was
                // produced; a later read then returns 0.
                if (inflater.finished() || inflater.needsDictionary())
                {
                    break;
                }
                // Input is refilled only after an inflate produced nothing for lack of input, so
                // the shared buffer is never overwritten while the inflater still holds unread
                // bytes in it.
                if (n == 0 && inflater.needsInput())
                {
                    int read = baseStream.read(buffer, 0, buffer.length);
                    if (read <= 0)
                    {
                        // If the base stream ends before the deflate data is finished, the partial
                        // count is returned without an error.
                        break;
                    }
                    inflater.setInput(buffer, 0, read);
                }
            }
        }
        catch (DataFormatException e)
        {
            throw new InvalidDataException(e.getMessage());
        }
        return total;
    }

    @Override
    public void write(byte[] array, int offset, int count)
    {
        ensureOpen();
        if (deflater == null)
        {
            throw new NotSupportedException("The stream was opened for decompression.");
        }
        deflater.setInput(array, offset, count);
        // Runs until the deflater has taken all of the array, so the caller may reuse it once
        // write returns.
        while (!deflater.needsInput())
        {
            int n = deflater.deflate(buffer, 0, buffer.length);
            if (n > 0)
            {
                baseStream.write(buffer, 0, n);
            }
        }
    }

    @Override
    protected void dispose(boolean disposing)
    {
        // A repeated dispose does nothing; the finally nulls baseStream even if the last writes
        // throw, so later calls fail in ensureOpen.
        if (baseStream == null)
        {
            return;
        }
        try
        {
            if (deflater != null)
            {
                deflater.finish();
                while (!deflater.finished())
                {
                    int n = deflater.deflate(buffer, 0, buffer.length);
                    baseStream.write(buffer, 0, n);
                }
                deflater.end();
            }
            if (inflater != null)
            {
                inflater.end();
            }
            if (!leaveOpen)
            {
                baseStream.close();
            }
        }
        finally
        {
            baseStream = null;
        }
    }

    /**
     * Reads the first bytes and makes an inflater for raw deflate data, or for zlib data when they
     * start with a zlib header.
     *
     * @return {@code false} if the stream holds no bytes.
     */
    private boolean startInflater()
    {
        int read = baseStream.read(buffer, 0, buffer.length);
        if (read <= 0)
        {
            return false;
        }
        // A zlib header has a low nibble of 8 (deflate) and a high nibble of at most 7 in its
        // first byte, and the two bytes read big-endian form a multiple of 31. For 78 9C, 0x789C =
        // 30876 = 31 × 996, so it is taken as zlib; anything else is taken as raw deflate.
        boolean zlib = read >= 2 && (buffer[0] & 0x0F) == 8 && (buffer[0] & 0xF0) <= 0x70
                && ((buffer[0] & 0xFF) << 8 | (buffer[1] & 0xFF)) % 31 == 0;
        inflater = new Inflater(!zlib);
        // All the bytes read go to the inflater, header included, since a zlib inflater parses the
        // header itself.
        inflater.setInput(buffer, 0, read);
        return true;
    }

    private void ensureOpen()
    {
        if (baseStream == null)
        {
            throw new ObjectDisposedException(null, "Cannot access a closed Stream.");
        }
    }
}
