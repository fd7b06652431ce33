/*
 * Base for parsed lookup subtables: it fixes the format number at construction and leaves
 * subclasses to name that format.
 */
package com.aspose.drawing.internal.opentype;

public abstract class LookupSubtable extends OpenTypeTable
{

    protected int format;

    protected LookupSubtable(long baseOffset, int format)
    {
        super(baseOffset);
        this.format = format;
    }

    public final int getFormat()
    {
        return format;
    }

    public abstract String getFormatName();
}
