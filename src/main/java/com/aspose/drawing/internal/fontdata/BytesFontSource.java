/*
 * Serves font data held in a byte array as streams: getStream wraps the array in a new
 * MemoryStream on each call, openStream adapts that stream to java.io.InputStream, and copy
 * returns a source over the same array reference.
 */
package com.aspose.drawing.internal.fontdata;

import com.aspose.drawing.system.io.Stream;

public class BytesFontSource extends com.aspose.drawing.internal.fontdata.FontStreamSource
{
    private byte[] data;

    private BytesFontSource()
    {
    }

    public BytesFontSource(byte[] data)
    {
        this.data = data;
    }

    @Override
    public java.io.InputStream openStream()
    {
        return Stream.toJava(getStream());
    }

    @Override
    public com.aspose.drawing.system.io.Stream getStream()
    {
        return new com.aspose.drawing.system.io.MemoryStream(data);
    }

    @Override
    public Object copy()
    {
        return new BytesFontSource(this.data);
    }
}
