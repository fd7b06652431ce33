package com.aspose.drawing.internal.util2;

import com.aspose.drawing.Font;
import com.aspose.drawing.FontFamily;
import com.aspose.drawing.internal.brushes2.FontMetrics;

/**
 * Makes the drawing font of a font's metrics, loading the font's file into the cache of temporary
 * fonts when it isn't installed.
 */
public final class FontFactory {
    private FontFactory() {
    }

    /**
     * The font of the metrics' family, size and style; the family comes from the cache, which
     * loads the metrics' font file first.
     */
    public static Font createFont(FontMetrics metrics, TempFontCache cache) {
        FontFamily family = cache.loadFontFamily(metrics);
        return new Font(family, metrics.getSize(), metrics.getStyle());
    }

    /**
     * Same as {@link #createFont(FontMetrics, TempFontCache)}.
     */
    public static Font create(FontMetrics metrics, TempFontCache cache) {
        return createFont(metrics, cache);
    }
}
