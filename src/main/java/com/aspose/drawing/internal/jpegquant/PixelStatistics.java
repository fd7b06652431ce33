/*
 * Keeps a half-unit histogram of one block position's sample values and tracks the smallest and
 * largest bin seen. From it the class derives a coarser histogram per step size, bin values pushed
 * outward by a rank, and an upper coefficient limit taken from the spread of the bins.
 */
package com.aspose.drawing.internal.jpegquant;

import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.collections.IntDictionary;
import com.aspose.drawing.internal.lists.DoubleList;

import java.util.Iterator;

public class PixelStatistics {
    private final IntDictionary histogram;
    private final int index;
    private int maxBin;
    private int minBin;

    public PixelStatistics(int index) {
        this.histogram = new IntDictionary();
        this.index = index;
        this.minBin = Integer.MAX_VALUE;
        this.maxBin = Integer.MIN_VALUE;
    }

    public IntDictionary getHistogram() {
        return histogram;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Returns major unchanged; BlockStatistics uses it as every position's lower coefficient
     * bound.
     */
    public int identity(int major) {
        return major;
    }

    public int addValue(double value) {
        int bin = toBin(value);
        if (histogram.containsKey(bin)) {
            histogram.set(bin, histogram.get(bin) + 1);
        } else {
            histogram.add(bin, 1);
        }
        if (maxBin < bin) {
            maxBin = bin;
        }
        if (minBin > bin) {
            minBin = bin;
        }
        return bin;
    }

    public IntDictionary getReduced(int divide) {
        IntDictionary reduced = new IntDictionary();
        Iterator iterator = histogram.iterator();
        try {
            while (iterator.hasNext()) {
                IntDictionary.Entry el = (IntDictionary.Entry) iterator.next();
                // Divides by twice divide because keys are half units: with divide 3, bin 7 goes
                // to key 1 and bin -7 to key -1, as integer division truncates toward zero; divide
                // 0 throws ArithmeticException.
                int key = el.getKey() / (divide << 1);
                if (reduced.containsKey(key)) {
                    reduced.set(key, reduced.get(key) + el.getValue());
                } else {
                    reduced.add(key, el.getValue());
                }
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return reduced;
    }

    public DoubleList getCounters(double rank) {
        DoubleList counters = new DoubleList();
        Iterator iterator = histogram.iterator();
        try {
            while (iterator.hasNext()) {
                IntDictionary.Entry el = (IntDictionary.Entry) iterator.next();
                // With rank 0.25, bin 3 gives 1.75, bin -3 gives -1.75 and bin 0 gives 0.25;
                // entries follow histogram iteration order so callers can pair them with bins.
                counters.add(el.getKey() / 2.0 + (el.getKey() >= 0 ? rank : -rank));
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return counters;
    }

    public int getLimit(int maxIndex, int resolution) {
        // Position 0 is capped at resolution when that is smaller than maxIndex.
        int idx = (index == 0 && maxIndex > resolution) ? resolution : maxIndex;
        int mx = MathUtil.abs(maxBin);
        // Adds the magnitude of a negative minimum: maxBin 10 and minBin -4 give 14, and with
        // maxIndex 255 at a position other than 0 the limit is 14.
        if (minBin < 0) {
            mx -= minBin;
        }
        if (mx == 0) {
            mx++;
        }
        return (idx <= mx) ? idx : mx;
    }

    // Values are stored in half-unit bins
    private int toBin(double value) {
        // Both branches equal (int)(2 * value), truncating toward zero: 1.7 goes to bin 3 and -1.7
        // to bin -3.
        return (int)((value >= 0) ? 2 * value : -2 * -value);
    }
}
