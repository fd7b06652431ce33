/*
 * Base for palette quantizers. It keeps a map from each exact ARGB color it has seen to a
 * ColorIndex holding that color's replacement. It fills replacements with the nearest palette
 * color by squared ARGB distance and rewrites pixel arrays through the map. Subclasses build the
 * palette. The expected order is to add colors, build a palette, run remapAll or remapWithPalette
 * to set replacements, then call remap to translate pixels. Colors never added pass through remap
 * unchanged.
 */
package com.aspose.drawing.internal.quantization;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.collections.IntKeyedList;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.uri.Disposable;

import java.util.Iterator;

public abstract class Quantizer {
    /**
     * Each value starts as its own key and holds the original color until a remap pass replaces
     * it.
     */
    private final IntKeyedList<ColorIndex> buckets = new IntKeyedList<>();
    private int maxColors;
    /**
     * 0 is the only metric colorDistance accepts; nearestColor reads this field.
     */
    private int metric;

    public static Quantizer create(int type) {
        switch (type) {
            case 0:
                return null;
            case 1:
                return new HistogramQuantizer();
        }
        throw new ArgumentException("Not supported");
    }

    public static boolean isPowerOfTwo(ColorPalette2 palette) {
        int count = palette.getCount();
        // count & (count - 1) clears the lowest set bit, so it is zero only for powers of two. 64
        // & 63 = 0 passes, while 96 & 95 = 64 fails.
        if (count >= 2 && count <= 256 && (count & count - 1) == 0) {
            return true;
        }
        return false;
    }

    // Squared euclidean distance over the ARGB channels
    private static int colorDistance(int lhs, int rhs, int metric) {
        if (metric == 0) {
            // The byte cast followed by & 0xFF yields each channel as 0..255. The sum peaks at 4 *
            // 255^2 = 260100, which fits in an int.
            int diffA = ((byte) (lhs >> 24) & 0xFF) - ((byte) (rhs >> 24) & 0xFF);
            int diffR = ((byte) (lhs >> 16 & 0xFF) & 0xFF) - ((byte) (rhs >> 16 & 0xFF) & 0xFF);
            int diffG = ((byte) (lhs >> 8 & 0xFF) & 0xFF) - ((byte) (rhs >> 8 & 0xFF) & 0xFF);
            int diffB = ((byte) (lhs & 0xFF) & 0xFF) - ((byte) (rhs & 0xFF) & 0xFF);
            return diffA * diffA + diffR * diffR + diffG * diffG + diffB * diffB;
        }
        throw new NotImplementedException();
    }

    protected int getMaxColors() {
        return this.maxColors;
    }

    protected void setMaxColors(int value) {
        this.maxColors = value;
    }

    protected int getMetric() {
        return this.metric;
    }

    protected void setMetric(int value) {
        this.metric = value;
    }

    public abstract ColorPalette2 quantize(int[] argb, int maxColors);

    public void addColors(int[] argb) {
        addColors(argb, true);
    }

    public abstract ColorPalette2 createPalette(int maxColors);

    /**
     * Each stored value is replaced by the palette color nearest to its current value, so a second
     * call starts from the already mapped colors.
     */
    public void remapAll(ColorPalette2 palette)  {
        Iterator iterator = this.buckets.iterator();
        try {
            while (iterator.hasNext()) {
                IntKeyedList.Entry entry = (IntKeyedList.Entry) iterator.next();
                ((ColorIndex) entry.getValue()).setValue(nearestColor(((ColorIndex) entry.getValue()).getValue(), palette));
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }
    }

    public int nearestColor(int original, ColorPalette2 palette) {
        // Starting from original means an empty palette leaves the color unchanged.
        int bestDistance = Integer.MAX_VALUE;
        int bestColor = original;
        for (int current : palette.getArgbEntries()) {
            int distance = colorDistance(original, current, this.metric);
            // A distance of zero means all four channels match, so original is returned at once.
            if (distance == 0)
                return original;
            // The strict comparison keeps the earliest of equally near palette entries.
            if (distance < bestDistance) {
                bestDistance = distance;
                bestColor = current;
            }
        }
        return bestColor;
    }

    public int remap(int original) {
        // Colors missing from the map are returned as they are.
        if (this.buckets.containsKey(original))
            return this.buckets.get(original).getValue();
        return original;
    }

    /**
     * The array is rewritten in place and returned. With replaceExisting false, the new colors
     * enter the map only if it is empty.
     */
    public int[] remapWithPalette(int[] original, ColorPalette2 palette, int metric) {
        addColors(original, false);
        Iterator iterator = this.buckets.iterator();
        try {
            while (iterator.hasNext()) {
                IntKeyedList.Entry entry = (IntKeyedList.Entry) iterator.next();
                ((ColorIndex) entry.getValue()).setValue(nearestColor(((ColorIndex) entry.getValue()).getValue(), palette));
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }
        this.metric = metric;
        for (int i = 0; i < original.length; i++) {
            original[i] = remap(original[i]);
        }
        return original;
    }

    /**
     * The palette argument is not read here; pixels are translated through the replacements
     * already stored in the map.
     */
    public int[] remapOnly(int[] original, ColorPalette2 palette, int metric) {
        this.metric = metric;
        for (int i = 0; i < original.length; i++) {
            original[i] = remap(original[i]);
        }
        return original;
    }

    protected void addColors(int[] argb, boolean replaceExisting) {
        // Entries that already exist are never overwritten, so each key keeps its ColorIndex and
        // any replacement assigned to it.
        if (this.buckets.size() == 0 || replaceExisting) {
            for (int color : argb) {
                if (!this.buckets.containsKey(color))
                    this.buckets.put(color, new ColorIndex(color));
            }
        }
    }
}
