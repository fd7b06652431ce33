/*
 * Wraps a block renderer so each 64-bit block is rendered by the inner renderer and then saved
 * through the saver, while 32-bit writes always throw NotSupportedException. When the inner
 * renderer is a ValueHolder, its value is read before rendering and put back if rendering or
 * saving throws a runtime exception, which is then rethrown.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.IPixelsSaver64;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.holders.ValueHolder;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class PixelSaveGuard implements BlockRenderer {
    private final BlockRenderer inner;
    private final IPixelsSaver64 saver;

    public PixelSaveGuard(IPixelsSaver64 saver, BlockRenderer inner) {
        this.saver = saver;
        this.inner = inner;
    }

    @Override
    public void write(RectangleInt bounds, int[] pixels, IntPoint size, IntPoint offset)
    {
        writeArgb32(bounds, pixels, size, offset);
    }

    public final void writeArgb32(RectangleInt bounds, int[] pixels, IntPoint size, IntPoint offset) {
        throw new NotSupportedException();
    }

    @Override
    public final void renderBlocks(RectangleInt bounds, long[] pixels, IntPoint size, IntPoint offset) {
        // Other renderers hold no value to restore, so they take the direct path without a catch.
        if (!(TypeHelper.isInstanceOf(inner, ValueHolder.class))) {
            writeArgb64Direct(bounds, pixels, size, offset);
            return;
        }

        // Restore the holder's previous value if rendering or saving fails
        final ValueHolder holder = (ValueHolder) inner;
        Object cachedValue = holder.getValue();
        try {
            writeArgb64Direct(bounds, pixels, size, offset);
        } catch (RuntimeException e) {
            holder.setValue(cachedValue);
            throw e;
        }
    }

    public final void writeArgb64Direct(RectangleInt bounds, long[] pixels, IntPoint size, IntPoint offset) {
        // The inner renderer runs before the saver sees the same bounds and array, so a render
        // that throws saves nothing.
        inner.renderBlocks(bounds, pixels, size, offset);
        saver.saveArgb64Pixels(bounds, pixels);
    }
}
