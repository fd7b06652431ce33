/*
 * Expands palette indices into ARGB pixels region by region. pixels holds one index byte per pixel
 * of the clip rectangle, row by row. release intersects a requested region with clip, looks up
 * each byte in palette and writes the resulting block to the sink. The size getters report memory
 * needs at a fixed 32 bytes per pixel.
 */
package com.aspose.drawing.internal.gif2;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.allocation.ContextHolder;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.geometry2.SizedResource;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class PalettedRowDecoder implements SizedResource, ContextHolder
{
    private final byte[] pixels;
    private final PixelWriter sink;
    private final int[] palette;
    private final MemoryScope colorModel;
    private RectangleInt clip;

    public PalettedRowDecoder( byte[] pixels,  RectangleInt clipArea, int[] palette,  PixelWriter sink,  MemoryScope scope)
    {
        this.palette = palette;
        this.pixels = pixels;
        this.clip = clipArea;
        this.sink = sink;
        this.colorModel = scope;
    }

    @Override
    public final MemoryScope getContext()
    {
        return colorModel;
    }

    @Override
    public final void setContext(MemoryScope value)
    {
        // The memory scope is fixed at construction; replacing it throws.
        throw new NotSupportedException();
    }

    @Override
    public final void release(RectangleInt region)
    {
        var clipped = RectangleInt.intersect(clip,region);
        // A region outside clip yields an empty intersection and nothing is written.
        if (!clipped.isEmpty() && clipped.getHeight() > 0 && clipped.getWidth() > 0)
        {
            var values = new int[clipped.getWidth() * clipped.getHeight()];
            for (int row = clipped.getTopEdge(); row < clipped.getBottom(); row++)
            {
                // Rows are located relative to clip's top edge; with clip top 10 and width 100,
                // row 12 starts at byte 200.
                var sourceOffset = (row - clip.getTopEdge()) * clip.getWidth();
                var targetOffset = (row - clipped.getTopEdge()) * clipped.getWidth();
                for (var col = 0; col < clipped.getWidth(); col++)
                {
                    // Masking with 0xff reads the byte as unsigned, so index byte -1 selects
                    // palette entry 255.
                    values[col+targetOffset] = palette[pixels[col+sourceOffset] & (int)0xff];
                }
            }

            sink.write(clipped, values, clipped.getLocation(), new IntPoint(clipped.getRight(), clipped.getBottom()));
        }
    }

    @Override
    public final long getLength(RectangleInt region)
    {
        var rowcapacity =  getCapacity(region);
        // Example: width 10 and height 4 give a row capacity of 320 and a length of 1280.
        return region.getHeight() * rowcapacity;
    }

    @Override
    public final long getCapacity(RectangleInt region)
    {
        return region.getWidth() * getBytesPerPixel();
    }

    @Override
    public final long getBytesPerPixel()
    {
        return 32L;
    }
}
