package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;

/**
 * Pixel writer that replaces every ARGB pixel equal to a target color with a replacement color
 * and then passes the pixels on to an inner writer.
 */
public class ValueReplacer implements PixelWriter
{
    /** Color written in place of the target. */
    protected final int replacement;

    /** Color that is replaced. */
    protected final int target;

    /** Writer that receives the pixels after replacement. */
    protected final PixelWriter inner;

    /**
     * @param replacement color written in place of the target
     * @param target color that is replaced
     * @param inner writer that receives the pixels
     */
    public ValueReplacer(int replacement, int target, PixelWriter inner)
    {
        this.replacement = replacement;
        this.target = target;
        this.inner = inner;
    }

    /**
     * Rewrites the pixels in place, then writes them to the inner writer.
     */
    @Override
    public void write(RectangleInt rect, int[] pixels, IntPoint sourceBuffer, IntPoint sourceOffset)
    {
        for (int i = 0; i < pixels.length; i++)
        {
            if (pixels[i] == target)
            {
                pixels[i] = replacement;
            }
        }
        inner.write(rect, pixels, sourceBuffer, sourceOffset);
    }
}
