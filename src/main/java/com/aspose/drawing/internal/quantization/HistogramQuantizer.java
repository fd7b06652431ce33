/*
 * Builds a palette by grouping pixels into buckets on the top 6 bits of each channel, sorting the
 * buckets by population and taking each bucket's average color. quantize passes the pixels through
 * addColors, which also records each exact color in the base class for later remapping, and then
 * calls createPalette. Buckets persist across addColors calls, so repeated calls accumulate into
 * one histogram.
 */
package com.aspose.drawing.internal.quantization;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.collections.IntKeyedList;
import com.aspose.drawing.internal.lists.StyleSet;
import com.aspose.drawing.internal.imaging2.ArgbPalette;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

public class HistogramQuantizer extends Quantizer {
    /**
     * The map is keyed by ColorBucket.keyFor and created on the first addColors call.
     */
    private IntKeyedList<ColorBucket> buckets;

    @Override
    public ColorPalette2 quantize(int[] argb, int maxColors) {
        addColors(argb);
        return createPalette(maxColors);
    }

    @Override
    public void addColors(int[] argb) {
        super.addColors(argb);
        if (this.buckets == null)
            this.buckets = new IntKeyedList<>();
        ColorBucket existing = null;
        int idx = 0;
        for (int color : argb) {
            int alpha = color >>> 24 & 0xFF;
            int red = color >> 16 & 0xFF;
            int green = color >> 8 & 0xFF;
            int blue = color & 0xFF;
            idx = ColorBucket.keyFor(red, green, blue);
            // The one-element array acts as an out parameter for tryGet. existing is reused across
            // iterations but read only when found is true.
            ColorBucket[] holder = {existing};
            boolean found = this.buckets.tryGet(idx, holder);
            existing = holder[0];
            if (found) {
                existing.add(alpha, red, green, blue);
            } else {
                this.buckets.put(idx, new ColorBucket(alpha, red, green, blue));
            }
        }
    }

    @Override
    public ColorPalette2 createPalette(int maxColors)  {
        List list = new List<>();
        list.addAll(this.buckets.values());
        list.sort();
        // A 256-color request takes at most 252 bucket colors; any other size may use every slot.
        int count = (maxColors == 256) ? (maxColors - 4) : maxColors;
        StyleSet styleSet = new StyleSet(count);
        Iterator iterator = list.iterator();
        try {
            while (iterator.hasNext()) {
                ColorBucket bucket = (ColorBucket) iterator.next();
                // Buckets beyond the limit are dropped, so only the most populated ones reach the
                // palette.
                if (styleSet.size() >= count)
                    break;
                styleSet.add(bucket.toColor().toArgb());
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }
        // Pad the palette up to the requested size
        for (int i = styleSet.size(); i < maxColors; i++) {
            // add is called with entry 0 once for each slot below maxColors. For example, 3
            // buckets with maxColors 8 give five extra calls.
            styleSet.add(styleSet.get(0));
        }
        return new ArgbPalette(styleSet.toArray(), false);
    }
}
