/*
 * Holds a subrs offset, which starts at Long.MIN_VALUE, and an x/y offset pair.
 */
package com.aspose.drawing.internal.cffdata;

public class GlyphPoint
{
    public long subrsOffset = Long.MIN_VALUE;
    public double offsetX;
    public double offsetY;
}
