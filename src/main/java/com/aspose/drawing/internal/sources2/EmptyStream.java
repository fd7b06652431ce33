/*
 * Implements a stream with no content: length and position stay 0, and reads report 0 bytes.
 * Writing or resizing throws NotSupportedException, and seeking accepts only offset 0, whatever
 * the origin.
 */
package com.aspose.drawing.internal.sources2;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.system.io.Stream;

/**
 * A readable, seekable stream that holds no bytes: every read gives nothing, and the only
 * position is 0.
 */
public class EmptyStream extends Stream
{
    @Override
    public boolean canRead()
    {
        return true;
    }

    @Override
    public boolean canSeek()
    {
        return true;
    }

    @Override
    public boolean canWrite()
    {
        return false;
    }

    @Override
    public long getLength()
    {
        return 0;
    }

    @Override
    public void setLength(long value)
    {
        throw new NotSupportedException("Stream does not support writing.");
    }

    @Override
    public long getPosition()
    {
        return 0;
    }

    @Override
    public void setPosition(long value)
    {
        // Goes through seek with origin 0, so a nonzero position throws
        // ArgumentOutOfRangeException and 0 is accepted.
        seek(value, 0);
    }

    @Override
    public long seek(long offset, int origin)
    {
        // Offset 0 is valid from every origin because the length is 0, while seek(5, 0) throws.
        if (offset != 0)
        {
            throw new ArgumentOutOfRangeException("offset");
        }
        return 0;
    }

    @Override
    public void flush()
    {
    }

    @Override
    public int read(byte[] buffer, int offset, int count)
    {
        // Returning 0 signals end of stream at once, and the buffer, offset and count are not
        // checked.
        return 0;
    }

    @Override
    public void write(byte[] buffer, int offset, int count)
    {
        throw new NotSupportedException("Stream does not support writing.");
    }
}
