/*
 * Builds a public Pen from an internal Pen2, converting the brush through BrushConverter and using
 * getScale as the width. Alignment, caps, dash settings, line join and miter limit are copied one
 * by one. The dash pattern is copied with non-positive entries raised to a small positive value,
 * and custom start and end caps are rebuilt from the fill and stroke paths in their
 * ProcessingParams.
 */
package com.aspose.drawing.internal.convert;

import com.aspose.drawing.Pen;
import com.aspose.drawing.internal.imaging2.Pen2;
import com.aspose.drawing.internal.imaging2.ProcessingParams;

public final class PenConverter
{
    private PenConverter()
    {
    }

    public static com.aspose.drawing.Pen toPen(Pen2 pen)
    {
        Pen systemPen = new com.aspose.drawing.Pen(BrushConverter.toBrush(pen.getTarget()), pen.getScale());

        systemPen.setAlignment(pen.getAlignment());
        systemPen.setDashCap(pen.getDashCap());
        systemPen.setDashOffset(pen.getDashOffset());
        systemPen.setDashStyle(pen.getDashStyle());
        systemPen.setLineJoin(pen.getLineJoin());
        systemPen.setMiterLimit(pen.getMiterLimit());
        systemPen.setStartCap(pen.getStartCap());
        systemPen.setEndCap(pen.getEndCap());
        float[] dashes = pen.getDashPattern();
        // A null or empty pattern is skipped, so the pen keeps whatever pattern setDashStyle gave
        // it.
        if (dashes != null && dashes.length > 0)
        {
            float[] dashesCopy = new float[dashes.length];

            for (int i = 0; i < dashes.length; i++)
            {
                // Zero or negative dash lengths become 0.00001: {3, 0, -1} is copied as {3,
                // 0.00001, 0.00001}, keeping every entry positive while each replaced one stays
                // almost invisible.
                if (dashes[i] > 0)
                    dashesCopy[i] = dashes[i];
                else
                    dashesCopy[i] = (float) 0.00001;
            }
            systemPen.setDashPattern(dashesCopy);
        }

        // The getSource and getTarget paths become the CustomLineCap fill and stroke paths, and
        // getIndex and getWeight are passed through unchanged; a null cap leaves the pen's
        // default.
        ProcessingParams startCap = pen.getCustomStartCap();
        if (startCap != null)
        {
            systemPen.setCustomStartCap(new com.aspose.drawing.drawing2d.CustomLineCap(
                    GraphicsPathConverter.toGraphicsPath(startCap.getSource()), GraphicsPathConverter.toGraphicsPath(startCap.getTarget()), startCap.getIndex(), startCap.getWeight()));
        }
        ProcessingParams endCap = pen.getCustomEndCap();
        if (endCap != null)
        {
            systemPen.setCustomEndCap(new com.aspose.drawing.drawing2d.CustomLineCap(
                    GraphicsPathConverter.toGraphicsPath(endCap.getSource()), GraphicsPathConverter.toGraphicsPath(endCap.getTarget()), endCap.getIndex(), endCap.getWeight()));
        }
        return systemPen;
    }
}
