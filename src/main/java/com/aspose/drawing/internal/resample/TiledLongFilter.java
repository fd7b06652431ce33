/*
 * Base for 64-bit resamplers, such as the bilinear one feeding a BlockRenderer, that can filter
 * incoming pixels first. mergeTiles creates a LongFilterStep from the strategy in the settings and
 * processes the 64-bit pixels of the rectangle. It copies each returned ColorInfo64 block back
 * into the same array at its offset within the rectangle.
 */
package com.aspose.drawing.internal.resample;

import com.aspose.drawing.internal.ColorInfo64;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.convolution.LongFilterStep;
import com.aspose.drawing.internal.convolution.FilterRegistry;
import com.aspose.drawing.internal.geometry2.BlockRenderer;
import com.aspose.drawing.internal.imaging2.CompressionParameters;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;

import java.util.Iterator;

public abstract class TiledLongFilter extends Resampler implements ConfigurableResamplingFilter {
    private CompressionParameters settings;

    public TiledLongFilter(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight, BlockRenderer sink,
                           MemoryScope memory) {
        super(sourceWidth, sourceHeight, targetWidth, targetHeight, sink, memory);
    }

    public final CompressionParameters getSettings() {
        return this.settings;
    }

    public final void setSettings(CompressionParameters value) {
        this.settings = value;
    }

    /**
     * Returns the same pixels array, filtered in place, or untouched when settings are null or no
     * filter is registered for the strategy.
     */
    protected final long[] mergeTiles(RectangleInt rectangle, long[] pixels, IntPoint begin, IntPoint end) {
        if (this.settings == null) {
            return pixels;
        }

        LongFilterStep filter = (LongFilterStep) FilterRegistry.createFilter16(this.settings.getStrategy());
        if (filter == null) {
            return pixels;
        }
        try {
			filter.setRegion(rectangle);
			IGenericEnumerable<ColorInfo64> iterator = filter.process(rectangle, pixels);
			// A null result from process means the blocks come from flush.
			if (iterator == null) {
				iterator = filter.flush();
			}

			Iterator<ColorInfo64> iterator2 = iterator.iterator();
			try {
				while (iterator2.hasNext()) {
					ColorInfo64 colorBlockPixelBuffer = iterator2.next();

					RectangleInt colorBlockBounds = colorBlockPixelBuffer.getRectangle();

					int height = colorBlockBounds.getHeight();
					int width = colorBlockBounds.getWidth();
					int y0 = colorBlockBounds.getTopEdge();
					int x0 = colorBlockBounds.getLeftEdge();

					int rectangleTop = rectangle.getTopEdge();
					int rectangleWidth = rectangle.getWidth();

					long[] colors = colorBlockPixelBuffer.getColors();

					// Full-width blocks are copied as one contiguous run, narrower ones row by
					// row, with block row y landing at (y + y0 - top) * width + (x0 - left); a
					// block at x0 = left + 3 and y0 = top + 2 in a rectangle of width 50 puts its
					// row 0 at 103.
					if (x0 == rectangle.getLeftEdge() && width == rectangleWidth) {
						System.arraycopy(colors, 0, pixels, (y0 - rectangleTop) * rectangleWidth, width * height);
					} else {

						for (int y = 0; y < height; y++) {
							System.arraycopy(colors, y * width, pixels, (y + y0 - rectangleTop) * rectangleWidth + x0 - rectangle.getLeftEdge(), width);
						}
					}
				}
			} finally {
				// The iterator is disposed if it is Disposable, and the filter is closed, whether
				// or not the copy completes.
				if (TypeHelper.isInstance(iterator2, Disposable.class)) {
					((Disposable) iterator2).dispose();
				}
			}
		} finally {
            filter.close();
        }

        return pixels;
    }
}
