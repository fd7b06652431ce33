package com.aspose.drawing.internal.blocks;

import com.aspose.drawing.system.io.Stream;

import java.io.OutputStream;

/**
 * Base of the GIF extension blocks; each one writes its bytes in {@link #writeTo(Stream)}.
 */
public abstract class GifBlock implements com.aspose.drawing.internal.gifformat.GifBlock
{
    public abstract void writeTo(Stream stream);

    public void writeTo(OutputStream stream)
    {
        writeTo(Stream.fromJava(stream));
    }

    public void writeToStream(Stream stream)
    {
        writeTo(stream);
    }

    @Override
    public void saveTo(OutputStream stream)
    {
        writeTo(stream);
    }

    @Override
    public void saveToStream(Stream stream)
    {
        writeTo(stream);
    }
}
