/*
 * Base for sources that hand out font data as a library Stream; openStream adapts getStream to
 * java.io.InputStream, and copy returns another source of the same data.
 */
package com.aspose.drawing.internal.fontdata;

import com.aspose.drawing.system.io.Stream;

public abstract class FontStreamSource
{
    /**
     * Start position of the font inside the data; FontCollectionReader sets it on each copied
     * source to one member's offset.
     */
    private long offset;

    public java.io.InputStream openStream()
    {
        return Stream.toJava(getStream());
    }

    public abstract com.aspose.drawing.system.io.Stream getStream();



    public boolean canSeek()
    {
        return true;
    }

    public final long getOffset()
    {
        return this.offset;
    }

    public final void setOffset(long value)
    {
        this.offset = value;
    }
    public abstract Object copy();
}
