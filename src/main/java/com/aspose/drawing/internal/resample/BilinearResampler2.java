/*
 * Resamples a block of 64-bit pixels, 16 bits per channel with alpha in the top bits, by bilinear
 * interpolation and streams the result to the next BlockRenderer in chunks. renderBlocks first
 * lets the inherited mergeTiles apply any configured filter to the source pixels. It then maps the
 * source rectangle to its target rectangle, maps each target pixel centre back into source
 * coordinates, and blends the four surrounding samples. Where transparent samples sit beside
 * opaque ones, averageValidSamples supplies the opaque mean in their place, so colour held in
 * transparent samples does not enter the blend.
 */
package com.aspose.drawing.internal.resample;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.allocation.AllocatorFactory;
import com.aspose.drawing.internal.allocation.ArrayBlock;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.geometry2.BlockRenderer;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class BilinearResampler2 extends TiledLongFilter implements BlockRenderer {
    public BilinearResampler2(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight, BlockRenderer sink,
                              MemoryScope memory) {
        super(sourceWidth, sourceHeight, targetWidth, targetHeight, sink, memory);
    }

    @Override
    public void resample(RectangleInt imageRectangle, int[] pixels, IntPoint begin, IntPoint end) {
        // Only the 64-bit path through renderBlocks is implemented; 32-bit input always raises
        // NotSupportedException.
        throw new NotSupportedException();
    }

    @Override
    public final void renderBlocks(RectangleInt imageRectangle, long[] pixels, IntPoint begin, IntPoint end) {
        // merge tiles
        pixels = mergeTiles(imageRectangle, pixels, begin, end);

        RectangleInt resultRectangle = mapRect(imageRectangle);
        // The block from the shared allocator is reused for every chunk pushed to the sink; its
        // rows and columns cap the chunk size, and the loop below clips each chunk to the result
        // rectangle.
        ArrayBlock resultBlock = AllocatorFactory.getShared(0).allocate(long.class, resultRectangle.getWidth(), resultRectangle.getHeight());

        // Scale factors are source size over target size, so fx = 2 when 100 source columns shrink
        // to 50 target columns.
        double fx = getSrcWidth() / (double) getDestWidth();
        double fy = getSrcHeight() / (double) getDestHeight();
        BlockRenderer sink = (BlockRenderer) getNext();
        int size = resultRectangle.getWidth() * resultRectangle.getHeight();
        // rowSize stays fixed as the buffer stride, while currentRowSize and currentColumnSize
        // shrink near the right and bottom edges.
        int rowSize = resultBlock.getRows();
        int currentRowSize = resultBlock.getRows();
        int currentColumnSize = resultBlock.getColumns();

        int processed = 0;
        int x = 0;
        int y = 0;

        // get values necessary for loop part
        int srcWidth = imageRectangle.getWidth();
        int srcLeft = imageRectangle.getLeftEdge();
        int srcTop = imageRectangle.getTopEdge();
        int resultLeft = resultRectangle.getLeftEdge();
        int resultTop = resultRectangle.getTopEdge();

        while (processed < size) {
            // correct current row size if necessary
            if (resultLeft + x + currentRowSize > resultRectangle.getRight()) {
                // Clip the chunk width so it ends at the right edge of the result rectangle: with
                // right 100, start 96 and width 8, the width becomes 8 - (104 - 100) = 4.
                currentRowSize = currentRowSize - (resultLeft + x + currentRowSize - resultRectangle.getRight());
            }

            // correct current column size if necessary
            if (resultTop + y + currentColumnSize > resultRectangle.getBottom()) {
                currentColumnSize = currentColumnSize - (resultTop + y + currentColumnSize - resultRectangle.getBottom());
            }

            // perform interpolation
            long[] buffer = (long[]) resultBlock.getArray();
            for (int j = 0; j < currentColumnSize; j++) {
                for (int i = 0; i < currentRowSize; i++) {
                    // map the target pixel center back to the source
                    double newX = Math.max(0, fx * (resultLeft + x + i + 0.5) - 0.5 - srcLeft);
                    double newY = Math.max(0, fy * (resultTop + y + j + 0.5) - 0.5 - srcTop);
                    int baseX = TypeHelper.toInt(newX);
                    int baseY = TypeHelper.toInt(newY);
                    // mu1 and mu2 are the offsets of the mapped point past the base sample and
                    // become the interpolation weights.
                    double mu1 = newX - baseX;
                    double mu2 = newY - baseY;

                    // Source pixels are row-major with srcWidth per row, so index addresses the
                    // top-left sample of the 2x2 neighbourhood.
                    int index = baseY * srcWidth + baseX;

                    // When the row below would run past the array, one nearby sample is copied
                    // without blending, with index clamped to the last element.
                    if (index + srcWidth + 1 >= pixels.length) {
                        // if the requested data is out of the pixels then don't merge or interpolate
                        buffer[i + j * rowSize] = pixels[index < pixels.length ? index : pixels.length - 1];
                    } else {
                        long val1 = pixels[index];
                        // At the last column dx is 0, so the right neighbours reuse the same
                        // column instead of reading the first pixel of the next row.
                        int dx = baseX + 1 < srcWidth ? 1 : 0;
                        long val2 = pixels[index + dx];
                        long val3 = pixels[index + srcWidth];
                        long val4 = pixels[index + srcWidth + dx];

                        // A one-element array serves as an out parameter for the averaged colour.
                        long[] average = new long[] { 0 };
                        boolean correction =
                                averageValidSamples(new long[]{val1, val2, val3, val4}, average);

                        // correction is true only when the four samples mix zero and non-zero
                        // alpha; each zero-alpha sample is then replaced by the average of the
                        // non-zero ones.
                        if (correction) {
                            // correct transparent pixels
                            int alpha1 = (int) (val1 >> 48 & 0xffffL);
                            int alpha2 = (int) (val2 >> 48 & 0xffffL);
                            int alpha3 = (int) (val3 >> 48 & 0xffffL);
                            int alpha4 = (int) (val4 >> 48 & 0xffffL);

                            // update pixel if transparent one are present
                            if ((alpha1 & 0xffff) == 0) val1 = average[0];
                            if ((alpha2 & 0xffff) == 0) val2 = average[0];
                            if ((alpha3 & 0xffff) == 0) val3 = average[0];
                            if ((alpha4 & 0xffff) == 0) val4 = average[0];
                        }

                        // Each 16-bit channel is blended separately at its bit offset, and the
                        // four results are repacked at the same offsets.
                        double alpha = interpolateChannel(val1, val2, val3, val4, mu1, mu2, 48);
                        double red = interpolateChannel(val1, val2, val3, val4, mu1, mu2, 32);
                        double green = interpolateChannel(val1, val2, val3, val4, mu1, mu2, 16);
                        double blue = interpolateChannel(val1, val2, val3, val4, mu1, mu2, 0);

                        buffer[i + j * rowSize] = ((TypeHelper.longValue(alpha) << 48)
                                | (TypeHelper.longValue(red) << 32)
                                | (TypeHelper.longValue(green) << 16)
                                | TypeHelper.longValue(blue));
                    }
                }
            }

            // push result to the sink
            RectangleInt rectangle = new RectangleInt(resultLeft + x, resultTop + y, currentRowSize, currentColumnSize);
            // The sink receives the chunk at its absolute target position; buffer is overwritten
            // on the next pass, so the sink has to be done with it when this call returns.
            sink.renderBlocks(rectangle, buffer, rectangle.getLocation(), new IntPoint(rectangle.getRight(), rectangle.getBottom()));

            // update counters
            processed = processed + currentRowSize * currentColumnSize;

            // Chunks taller than one row advance downward by their height; single-row chunks
            // advance across, and once past the result width they move to the next row and restore
            // the full chunk width.
            if (currentColumnSize > 1) {
                y = y + currentColumnSize;
            } else {
                x = x + currentRowSize;
                if (x >= resultRectangle.getWidth()) {
                    x = 0;
                    y++;
                    currentRowSize = resultBlock.getRows();
                }
            }
        }

        // register progress of the resampling
        disposeResources().collectProcessors();
    }

    /**
     * Averages the samples whose 16-bit alpha is non-zero and packs the mean into result[0],
     * returning true only when at least one sample is transparent and at least one is not;
     * otherwise result[0] stays all ones and false is returned. Each invalid sample adds the valid
     * mean, so dividing by count gives that mean again: alphas 0, 0, 100, 200 sum to 300, plus 150
     * * 2 gives 600, and 600 / 4 = 150.
     */
    private static boolean averageValidSamples(long[] sample, long[] result) {
        result[0] = 0xFFFFFFFFFFFFFFFFL;
        boolean found = false;
        int count = sample.length;
        int[] alphas = new int[count];
        int validPixels = 0;
        int invalidPixels = 0;
        for (int i = 0; i < count; i++) {
            alphas[i] = (int) (sample[i] >> 48 & 0xffffL);
            if ((alphas[i] & 0xffff) == 0) {
                invalidPixels++;
            } else {
                validPixels++;
            }
        }
        if (invalidPixels > 0 && validPixels > 0) {
            // calculate average color for zero components
            found = true;
            long red = 0;
            long green = 0;
            long blue = 0;
            long alpha = 0;

            // add alpha for all of the samples for which it is not zero
            for (int i = 0; i < count; i++) {
                if ((alphas[i] & 0xffff) > 0) {
                    red += sample[i] >> 32 & 0xffffL;
                    green += sample[i] >> 16 & 0xffffL;
                    blue += sample[i] & 0xffffL;
                    alpha += alphas[i] & 0xffff;
                }
            }

            // correct all values
            alpha += (alpha / validPixels) * invalidPixels;
            red += (red / validPixels) * invalidPixels;
            green += (green / validPixels) * invalidPixels;
            blue += (blue / validPixels) * invalidPixels;

            red = red / count;
            green = green / count;
            blue = blue / count;
            alpha = alpha / count;
            result[0] = ((alpha & 0xFFFFL) << 48) |
                    ((red & 0xFFFFL) << 32) |
                    ((green & 0xFFFFL) << 16) |
                    ((blue & 0xFFFFL));
        }
        return found;
    }

    /**
     * Bilinear blend of one 16-bit channel: mu1 weights the right pair (val2, val4) and mu2 the
     * lower pair (val3, val4). With mu1 = 0.5, mu2 = 0 and channel values 100 in val1 and 200 in
     * val2, the result is 150.0.
     */
    private static double interpolateChannel(long val1, long val2, long val3, long val4, double mu1, double mu2, int shift) {
        int part1 = (int) (val1 >> shift & 0xffffL);
        int part2 = (int) (val2 >> shift & 0xffffL);
        int part3 = (int) (val3 >> shift & 0xffffL);
        int part4 = (int) (val4 >> shift & 0xffffL);

        return (1 - mu1) * ((part1 & 0xffff) * (1 - mu2) + (part3 & 0xffff) * mu2) + (mu1 * ((part2 & 0xffff) * (1 - mu2) + (part4 & 0xffff) * mu2));
    }
}
