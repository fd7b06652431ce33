/*
 * Bundles one GlyphMetrics, GlyphPoint, Counter and ChangingElementList, each created once in the
 * constructor. The fields are final, so every getter call returns the same shared instance, and
 * changes made through it persist.
 */
package com.aspose.drawing.internal.cffdata;

public class FontContext
{
    private final GlyphMetrics header;
    private final GlyphPoint point;
    private final Counter counter;
    private final ChangingElementList lineData;

    public FontContext(boolean flag)
    {
        this.header = new GlyphMetrics();
        this.point = new GlyphPoint();
        this.counter = new Counter();
        this.lineData = new ChangingElementList();
    }


    public final GlyphMetrics getTopDict()
    {
        return this.header;
    }

    public final GlyphPoint getPrivateDict()
    {
        return this.point;
    }

    public final Counter getSubrBias()
    {
        return this.counter;
    }

    public final ChangingElementList getLocalSubrs()
    {
        return this.lineData;
    }
}
