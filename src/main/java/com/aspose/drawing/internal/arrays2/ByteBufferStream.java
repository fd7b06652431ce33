/*
 * Adapts a java.nio.ByteBuffer to the Stream type: the stream position is the buffer's position
 * and the stream length is its limit. Reads, writes and seeks all move that one shared position.
 */
package com.aspose.drawing.internal.arrays2;

import com.aspose.drawing.system.io.Stream;

import java.nio.ByteBuffer;

public class ByteBufferStream extends Stream
{
    private final ByteBuffer buffer;

    public ByteBufferStream(ByteBuffer buffer)
    {
        this.buffer = buffer;
    }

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
        return !buffer.isReadOnly();
    }

    @Override
    public long getLength()
    {
        return buffer.limit();
    }

    @Override
    public void setLength(long newSize)
    {
        buffer.limit((int)newSize);
    }

    @Override
    public long getPosition()
    {
        return buffer.position();
    }

    @Override
    public void setPosition(long position)
    {
        if (buffer.position() != position)
        {
            buffer.position((int)position);
        }
    }

    @Override
    public void flush()
    {
        // does nothing
    }

    @Override
    public int read(byte[] b, int offset, int len)
    {
        final int chunk = Math.min(buffer.remaining(), len);
        buffer.get(b, offset, chunk);
        return chunk;
    }

    @Override
    public long seek(long offset, int origin)
    {
        switch (origin)
        {
            case 1: // relative to the current position
                offset += buffer.position();
                break;

            case 2: // relative to the end
                offset += buffer.limit();
                break;

            default:
                break;
        }

        if (buffer.position() != offset)
        {
            buffer.position((int)offset);
        }
        return buffer.position();
    }

    @Override
    public void write(byte[] b, int offset, int count)
    {
        buffer.put(b, offset, count);
    }
}
