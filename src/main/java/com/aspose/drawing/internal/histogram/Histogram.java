/*
 * Counts how often each value from 0 to 255 occurs in five channels (luminance, red, green, blue
 * and alpha) over an image or a rectangle of it. PixelFilterBase feeds it by calling emitPixels
 * with a producer of PixelRecord batches. Each record's packed ARGB ints are split into bytes and
 * tallied into one shared 5-by-256 table, and pixelCount grows by the record's length. The counts
 * only accumulate, since nothing in the class resets them.
 */
package com.aspose.drawing.internal.histogram;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.common.PixelFilterBase;
import com.aspose.drawing.internal.functional.FuncDelegates;
import com.aspose.drawing.internal.imaging2.PixelRecord;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;

import java.util.Iterator;

/**
 * Pixel filter that computes per-channel histogram data for a source image.
 */
public class Histogram extends PixelFilterBase {
    private static final int CHANNEL_COUNT = 5;
    private static final int BIN_COUNT = 256;
    /**
     * Rows in order: luminance, red, green, blue, alpha; each row is indexed by a byte value from
     * 0 to 255.
     */
    private final int[][] counts;
    private int pixelCount;

    /**
     * Creates a histogram for an image.
     */
    public Histogram(RasterImage image) {
        this(image, image.getBounds());
    }

    /**
     * Creates a histogram for a region of an image.
     */
    public Histogram(RasterImage image, RectangleInt rect) {
        super(image, rect);
        counts = new int[CHANNEL_COUNT][BIN_COUNT];
    }

    /**
     * Returns histogram bins for luminance, red, green, blue and alpha.
     */
    public final int[][] enumeratePixels() {
        // Returns the live table rather than a snapshot, so edits by the caller alter this
        // histogram and later tallies show up in the array the caller holds.
        return counts;
    }

    /**
     * Gets the number of pixels included in the histogram.
     */
    public final int getPixelCount() {
        return pixelCount;
    }

    @Override
    protected boolean requiresCopy() {
        return true;
    }

    @Override
    protected boolean skipsWriteBack() {
        return true;
    }

    @Override
    protected void emitPixels(FuncDelegates.Func0<IGenericEnumerable<PixelRecord>> getPixels) {
        accumulateHistogram(getPixels.invoke());
    }

    private void accumulateHistogram(IGenericEnumerable<PixelRecord> pixelSource) {
        int[][] data = enumeratePixels();
        Iterator<PixelRecord> it = pixelSource.iterator();
        while (it.hasNext()) {
            PixelRecord record = it.next();
            int[] pixels = record.getValues();
            for (int i = 0; i < pixels.length; i++) {
                int argb = pixels[i];
                // Masking with 0xFF after the shift drops the sign bits that >> copies down, so an
                // alpha byte of 0xFF yields 255 rather than -1.
                int a = (argb >> 24) & 0xFF;
                int r = (argb >> 16) & 0xFF;
                int g = (argb >> 8) & 0xFF;
                int b = argb & 0xFF;
                // Rec. 709 luminance
                int luma = TypeHelper.toInt(0.2126 * r + 0.7152 * g + 0.0722 * b);
                // The luminance weights add up to 1, so gray with r=g=b=100 lands near bin 100 and
                // pure red 255 lands near bin 54 (a sum of 54.213).
                data[0][luma]++;
                data[1][r]++;
                data[2][g]++;
                data[3][b]++;
                data[4][a]++;
            }
            // Added once per record after its values are tallied, so pixelCount equals the number
            // of values seen across all records.
            this.pixelCount += pixels.length;
        }
    }
}
