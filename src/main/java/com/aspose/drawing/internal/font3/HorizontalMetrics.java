/*
 * Reads metricCount full advance-and-bearing records, then bearings alone for the remaining
 * glyphCount - metricCount glyphs, and answers per-glyph metrics from both arrays.
 */
package com.aspose.drawing.internal.font3;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.encoding2.BinaryReader;
import com.aspose.drawing.internal.uri.SystemArray;

public class HorizontalMetrics
{
    HorizontalMetric[] metrics ;
    short[] leftSideBearings ;

    HorizontalMetrics(BinaryReader reader, int metricCount, int glyphCount) {
        metrics = (HorizontalMetric[]) SystemArray.setValueAt(SystemArray.setElementAtIndices(TypeHelper.typeOf(HorizontalMetric.class), metricCount));

        for (int i = 0; i < metrics.length; ++i)
        {
            metrics[i] = new HorizontalMetric(reader);
        }

        // A glyphCount below metricCount gives a negative size and a NegativeArraySizeException.
        leftSideBearings = new short[glyphCount - metricCount];

        for (int i = 0; i < leftSideBearings.length; ++i)
        {
            leftSideBearings[i] = reader.readInt16();
        }
    }

    /**
     * Indices inside the array return the stored instance, while others get a new one. Example:
     * with 3 metrics and 2 extra bearings, glyph 4 gets the advance of metric 2 and bearing[1],
     * and glyph 9 gets bearing 0. With no metrics at all, any index reaches metrics[-1] and
     * throws.
     */
    public HorizontalMetric getMetric(int glyphIndex) {
        if (glyphIndex < metrics.length) {
            return metrics[glyphIndex];
        } else {
            // Glyphs past the metrics array reuse the last advance width.
            HorizontalMetric last = metrics[metrics.length - 1];
            short bearing = 0;
            if (glyphIndex - metrics.length < leftSideBearings.length) {
                bearing = leftSideBearings[glyphIndex - metrics.length];
            }

            return new HorizontalMetric(last.getAdvanceWidth(), bearing);
        }
    }
}
