/*
 * Fills pixel arrays from a shifted area: each write moves the rectangle by a fixed offset and has
 * the ArrayRenderer read that area into the given array, ignoring the border points. The offset is
 * copied into the object's own point at construction, so later changes to the caller's point have
 * no effect.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.uri.MathUtil;

public class OffsetPixelProcessor implements PixelWriter
{
    private final ArrayRenderer processor;
    private final IntPoint offset = new IntPoint();

    public OffsetPixelProcessor(ArrayRenderer processor)
    {
        this(processor, new IntPoint(0, 0));
    }

    public OffsetPixelProcessor(ArrayRenderer processor, IntPoint offset)
    {
        this.processor = processor;
        offset.copyTo(this.offset);
    }

    @Override
    public void write(RectangleInt rect, int[] data, IntPoint borderLow, IntPoint borderHigh)
    {
        writePixels(rect, data, borderLow, borderHigh);
    }

    public void writePixels(RectangleInt rect, int[] data, IntPoint borderLow, IntPoint borderHigh)
    {
        // Left and top are clamped at 0 while width and height stay, e.g. left 3 with offset -5
        // reads from left 0 with the same width.
        RectangleInt area = new RectangleInt(
                MathUtil.max(0, rect.getLeftEdge() + offset.getX()),
                MathUtil.max(0, rect.getTopEdge() + offset.getY()),
                rect.getWidth(),
                rect.getHeight());
        processor.readInto(area, data);
    }
}
