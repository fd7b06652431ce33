/*
 * Base for 32-bit resamplers that can run a configurable filter over incoming pixels before
 * resampling. When settings are present, mergeIntTiles creates a FilterProcessor from the strategy
 * in the settings and runs it over the pixels of the rectangle. Each block it returns is written
 * back into the same array at its position inside the rectangle.
 */
package com.aspose.drawing.internal.resample;

import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.convolution.FilterProcessor;
import com.aspose.drawing.internal.convolution.FilterRegistry;
import com.aspose.drawing.internal.geometry2.PixelBuffer;
import com.aspose.drawing.internal.imaging2.CompressionParameters;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;

import java.util.Iterator;

public abstract class TiledIntFilter extends Resampler implements ConfigurableResamplingFilter {
    private CompressionParameters settings;

    public TiledIntFilter(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight, PixelWriter sink,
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
     * Returns pixels itself, filtered in place, or unchanged when no settings are set or the
     * registry yields no filter.
     */
    protected final int[] mergeIntTiles(RectangleInt rectangle, int[] pixels, IntPoint begin, IntPoint end) {
        if (this.settings == null) {
            return pixels;
        }

        FilterProcessor filter = (FilterProcessor) FilterRegistry.createFilter(this.settings.getStrategy());
        if (filter == null) {
            return pixels;
        }

        try {
            filter.setRegion(rectangle);
            filter.initialize();
            IGenericEnumerable<PixelBuffer> colorBlockPixelBuffers = filter.process(rectangle, pixels);
            // If process returns no blocks, the output is taken from flush instead.
            if (colorBlockPixelBuffers == null) {
                colorBlockPixelBuffers = filter.flush();
            }

			Iterator<PixelBuffer> iterator = colorBlockPixelBuffers.iterator();
			try {
				while (iterator.hasNext()) {
                    PixelBuffer colorBlockPixelBuffer = iterator.next();

                    int[] colorBlock = colorBlockPixelBuffer.getPixels();

                    RectangleInt colorBlockBounds = colorBlockPixelBuffer.getSurface();

                    int height = colorBlockBounds.getHeight();
                    int width = colorBlockBounds.getWidth();
                    int y0 = colorBlockBounds.getTopEdge();
                    int x0 = colorBlockBounds.getLeftEdge();

                    int rectangleTop = rectangle.getTopEdge();
                    int rectangleWidth = rectangle.getWidth();
                    int rectangleLeft = rectangle.getLeftEdge();

                    // A block spanning the full width of the rectangle is contiguous in both
                    // arrays and is copied in one call; otherwise each row goes to its own offset.
                    // For a rectangle with left 10, top 20 and width 100, row y of a block at x0
                    // 30, y0 25 starts at (y + 5) * 100 + 20.
                    if (x0 == rectangleLeft && width == rectangleWidth) {
                        System.arraycopy(colorBlock, 0, pixels, (y0 - rectangleTop) * rectangleWidth, width * height);
                    } else {

                        for (int y = 0; y < height; y++) {
                            System.arraycopy(colorBlock, y * width, pixels, (y + y0 - rectangleTop) * rectangleWidth + x0 - rectangleLeft, width);
                        }
                    }
                }
			} finally {
				// Disposable iterators are released even when copying fails, and the outer finally
				// closes the filter.
				if (TypeHelper.isInstance(iterator, Disposable.class)) {
					((Disposable) iterator).dispose();
				}
			}
        } finally {
            filter.close();
        }

        return pixels;
    }
}
