package com.aspose.drawing.internal.blocks;

import com.aspose.drawing.system.io.Stream;

import java.io.OutputStream;

/**
 * Base of the GIF extension blocks; each one writes its bytes in {@link #writeTo(Stream)}.
 */
public abstract class GifBlock implements com.aspose.drawing.internal.gifformat.GifBlock
{
    /** Set when a property of the block changes after it was read. */
    private boolean changed;

    public abstract void writeTo(Stream stream);

    /**
     * Marks the block as changed (or not) since it was read.
     */
    protected void setChanged(boolean value)
    {
        changed = value;
    }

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
