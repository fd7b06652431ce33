/*
 * Records where compressed image data sits in a stream (the stream, a start index and a length)
 * instead of holding the bytes. Its encodeBody always throws, so writeTo cannot serialize this
 * chunk.
 */
package com.aspose.drawing.internal.png.chunks;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.system.io.Stream;

public class CompressedDataChunk extends PngChunk
{
    private long streamIndex;
    private long dataLength;
    private Stream stream;

    public CompressedDataChunk()
    {
    }

    public long getStreamIndex()
    {
        return this.streamIndex;
    }

    public void setStreamIndex(long index)
    {
        this.streamIndex = index;
    }

    public long getDataLength()
    {
        return dataLength;
    }

    public void setDataLength(long length)
    {
        this.dataLength = length;
    }

    public Stream getStream()
    {
        return stream;
    }

    public void setStream(Stream stream)
    {
        this.stream = stream;
    }

    @Override
    protected byte[] encodeBody()
    {
        // The throw is unconditional, and writeTo calls encodeBody first, so any writeTo call on
        // this chunk fails before a byte is written.
        throw new NotSupportedException(
                "The method is not used to save memory. Data is saved in the PngCompressedStreamWrapper class");
    }
}
