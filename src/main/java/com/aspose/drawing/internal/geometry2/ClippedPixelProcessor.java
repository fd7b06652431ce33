/*
 * Passes a block of pixels to an inner writer and then, unless that writer is a Resampler, calls
 * the clipper's readInto with the same rectangle and array. Both write and writePixels end in
 * processRegion. When the inner writer is a ValueHolder, its value is captured first and put back
 * only if processing throws, so a failed pass leaves that value as it was.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.holders.ValueHolder;
import com.aspose.drawing.internal.resample.Resampler;

public class ClippedPixelProcessor implements PixelWriter
{
    private final ArrayRenderer clipper;
    private final PixelWriter inner;

    public ClippedPixelProcessor(ArrayRenderer clipper, PixelWriter inner)
    {
        this.clipper = clipper;
        this.inner = inner;
    }

    @Override
    public void write(RectangleInt rect, int[] data, IntPoint borderLow, IntPoint borderHigh)
    {
        writePixels(rect, data, borderLow, borderHigh);
    }

    public final void writePixels(RectangleInt rect, int[] data, IntPoint borderLow, IntPoint borderHigh)
    {
        // Writers that hold no value need no snapshot, so they take the plain path.
        if (!(inner instanceof ValueHolder))
        {
            processRegion(rect, data, borderLow, borderHigh);
            return;
        }

        boolean restoreRequired = true;
        ValueHolder target = (ValueHolder)inner;
        Object state = target.getValue();

        try
        {
            processRegion(rect, data, borderLow, borderHigh);
            // Cleared only after processRegion returns normally; any throwable, Errors included,
            // leaves it true, so the finally block restores the captured value.
            restoreRequired = false;
        }
        finally
        {
            if (restoreRequired)
            {
                target.setValue(state);
            }
        }
    }

    public final void processRegion(RectangleInt rect, int[] data, IntPoint borderLow, IntPoint borderHigh)
    {
        inner.write(rect, data, borderLow, borderHigh);
        // The inner writer always runs first; a Resampler as inner writer skips the clipper step
        // entirely.
        if (!(inner instanceof Resampler))
        {
            clipper.readInto(rect, data);
        }
    }
}
