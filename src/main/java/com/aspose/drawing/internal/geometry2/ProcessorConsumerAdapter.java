/*
 * Bridges tile processing to a pixel store: for each released rectangle the store writes that
 * rectangle's pixels through the consumer, receiving rect.copy() rather than the caller's
 * instance.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging.PixelDataWriter;

public class ProcessorConsumerAdapter implements ResourceReleaser
{
    private final PixelDataWriter store;
    private final BlockRenderer consumer;

    public ProcessorConsumerAdapter(PixelDataWriter store, BlockRenderer consumer)
    {
        this.store = store;
        this.consumer = consumer;
    }

    @Override
    public final void release(RectangleInt rect)
    {
        this.store.writePixels(rect.copy(), this.consumer);
    }
}
