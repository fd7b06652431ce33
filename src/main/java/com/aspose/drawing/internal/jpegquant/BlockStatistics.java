/*
 * Collects per-position sample histograms for one block of a component, giving each position its
 * own PixelStatistics on the first value added there. getBounds turns those histograms into a
 * lower and an upper coefficient bound per position, and hasCount checks that every position has
 * seen exactly the expected number of samples.
 */
package com.aspose.drawing.internal.jpegquant;

import com.aspose.drawing.internal.Exceptions.IndexOutOfRangeException;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.collections.IntDictionary;

import java.util.Iterator;

public class BlockStatistics {
    /**
     * Entries stay null until addValue first touches that position; getBounds and hasCount expect
     * every entry to be filled.
     */
    private final PixelStatistics[] pixels;
    private final int index;

    public BlockStatistics(int blockSize, int index) {
        this.pixels = new PixelStatistics[blockSize];
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void addValue(double value, int pix) {
        if (pix >= pixels.length) {
            throw new IndexOutOfRangeException("Pixel number exceeds block size");
        }
        if (pixels[pix] == null) {
            pixels[pix] = new PixelStatistics(pix);
        }
        pixels[pix].addValue(value);
    }

    public PixelStatistics getPixel(int pix) {
        if (pix >= pixels.length) {
            throw new IndexOutOfRangeException("Pixel number exceeds block size");
        }
        if (pixels[pix] == null) {
            throw new IndexOutOfRangeException("The statistics for pixel is not ready");
        }
        return pixels[pix];
    }

    public int[][] getBounds(int major, int maxIndex, int resolution) {
        int[][] bounds = new int[2][];
        bounds[0] = new int[pixels.length];
        bounds[1] = new int[pixels.length];
        for (int ix = 0; ix < pixels.length; ix++) {
            bounds[0][ix] = pixels[ix].identity(major);
            bounds[1][ix] = pixels[ix].getLimit(maxIndex, resolution);
            // Keeps every range non-empty: lower bound 8 with a limit of 5 gives upper bound 8, so
            // loops from lower to upper still visit one coefficient.
            if (bounds[1][ix] < bounds[0][ix]) {
                bounds[1][ix] = bounds[0][ix];
            }
        }
        return bounds;
    }

    public boolean hasCount(int count) {
        for (PixelStatistics px : pixels) {
            // Totals the bin counts, so a position fed 1000 samples sums to 1000 however its
            // values are spread.
            int ct = 0;
            Iterator iterator = px.getHistogram().iterator();
            try {
                while (iterator.hasNext()) {
                    ct += ((IntDictionary.Entry) iterator.next()).getValue();
                }
            } finally {
                if (TypeHelper.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
            if (ct != count) {
                return false;
            }
        }
        return true;
    }
}
