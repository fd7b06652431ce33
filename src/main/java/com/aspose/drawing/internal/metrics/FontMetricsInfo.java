package com.aspose.drawing.internal.metrics;

import com.aspose.drawing.internal.fonts2.FontProgram;
import com.aspose.drawing.internal.fonts4.FontMetricsBase;

/**
 * The vertical metrics of a font program in design units: ascent, descent (positive, below the
 * baseline) and the line spacing, their sum.
 */
public final class FontMetricsInfo
{
    private final float ascent;
    private final float descent;

    private FontMetricsInfo(float ascent, float descent)
    {
        this.ascent = ascent;
        this.descent = descent;
    }

    /**
     * The metrics of the program, from its ascender and descender.
     */
    public static FontMetricsInfo create(FontProgram program)
    {
        // The metric programs keep the ascent under getMaxX and the descent under getMaxY.
        FontMetricsBase metrics = (FontMetricsBase) program.getMetrics();
        return new FontMetricsInfo((float) metrics.getMaxX(), (float) Math.abs(metrics.getMaxY()));
    }

    public float getAscent()
    {
        return ascent;
    }

    public float getDescent()
    {
        return descent;
    }

    public float getLineSpacing()
    {
        return ascent + descent;
    }
}
