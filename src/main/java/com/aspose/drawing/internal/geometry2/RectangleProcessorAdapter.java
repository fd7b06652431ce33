/*
 * Bridges tile processing to region rendering: each released rectangle is passed to the target's
 * clip method together with the one pixel writer fixed at construction, which serves every tile.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RegionRenderer;

public class RectangleProcessorAdapter implements ResourceReleaser
{
    private final RegionRenderer target;
    private final PixelWriter processor;

    public RectangleProcessorAdapter(RegionRenderer target, PixelWriter processor)
    {
        this.target = target;
        this.processor = processor;
    }

    @Override
    public void release(RectangleInt rect)
    {
        this.target.clip(rect, this.processor);
    }
}
