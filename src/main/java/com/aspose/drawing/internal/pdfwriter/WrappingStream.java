/*
 * Base for write-only filter streams placed in front of another stream. write passes bytes to the
 * wrapped stream unchanged, and length and position are read from that stream. Reading, seeking,
 * resizing and repositioning throw InvalidOperationException. Subclasses replace write with their
 * encoding, and writeByte throws unless a subclass overrides it.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.system.io.Stream;

public class WrappingStream extends Stream
{
    protected final Stream inner;
    
    WrappingStream(Stream stream)
    {
        super();
        inner = stream;
    }

    /**
     * flush and close do nothing, so flushing and closing the wrapped stream is left to its owner.
     */
    @Override
    public void flush()
    {

    }

    @Override
    public void close()
    {

    }
    
    @Override
    public long seek(long offset, int origin)
    {
        throw new InvalidOperationException();
    }

    @Override
    public int readByte()
    {
        throw new InvalidOperationException();
    }

    @Override
    public int read(byte[] buffer, int offset, int count)
    {
        throw new InvalidOperationException();
    }
    
    @Override
    public void writeByte(byte value)
    {
        throw new InvalidOperationException();
    }
    
    @Override
    public void write(byte[] srcBuffer, int srcOffset, int srcCount)
    {
        inner.write(srcBuffer, srcOffset, srcCount);
    }

    @Override
    public boolean canRead()
    {
        return false;
    }

    @Override
    public boolean canSeek()
    {
        return false;
    }

    @Override
    public boolean canWrite()
    {
        return true;
    }

    @Override
    public long getLength()
    {
        // Counts the output already in the wrapped stream, which for encoding subclasses is the
        // encoded size, not the number of bytes passed to write.
        return inner.getLength();
    }

    @Override
    public void setLength(long value)
    {
        throw new InvalidOperationException();
    }

    @Override
    public long getPosition()
    {
        return inner.getPosition();
    }

    @Override
    public void setPosition(long value)
    {
        throw new InvalidOperationException();
    }

}
