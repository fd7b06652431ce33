package com.aspose.drawing.internal.adapters;

import com.aspose.drawing.system.io.Stream;

import java.io.OutputStream;

/**
 * Writes a {@link Stream} through the {@link java.io.OutputStream} interface; code that is handed
 * one can reach the stream behind it through {@link #getStream()}.
 */
public class StreamOutputStream extends OutputStream
{
    private final Stream stream;

    public StreamOutputStream(Stream stream)
    {
        this.stream = stream;
    }

    /**
     * The stream written to.
     */
    public Stream getStream()
    {
        return stream;
    }

    @Override
    public void write(int b)
    {
        stream.writeByte((byte) b);
    }

    @Override
    public void write(byte[] b, int off, int len)
    {
        stream.write(b, off, len);
    }

    @Override
    public void flush()
    {
        stream.flush();
    }

    @Override
    public void close()
    {
        stream.close();
    }
}
