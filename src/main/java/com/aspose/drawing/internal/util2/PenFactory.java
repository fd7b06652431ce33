package com.aspose.drawing.internal.util2;

import com.aspose.drawing.Pen;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.brushes2.Pen2;
import com.aspose.drawing.internal.convert.PenConverter;
import com.aspose.drawing.internal.geometry2.GeometryConverter2;

/**
 * Makes the drawing pen that strokes as a model pen does, for a graphics with the given transform.
 */
public final class PenFactory {
    private PenFactory() {
    }

    /**
     * The pen for the model pen: its brush, width, caps, join, miter limit and dashes. A pen of
     * width 0 is a cosmetic pen, one device pixel wide whatever the transform, so its width is
     * divided by the transform's scale. For example, under a transform that scales by 4 it gets
     * width 0.25.
     */
    public static Pen createPen(Pen2 pen, Matrix transform) {
        Pen result = PenConverter.toPen(GeometryConverter2.toInternalFormat(pen));
        if (pen.getWidth() == 0 && transform != null) {
            float[] m = transform.getElements();
            double scale = Math.sqrt(Math.abs(m[0] * m[3] - m[1] * m[2]));
            result.setWidth(scale > 0 ? (float) (1 / scale) : 1f);
        }
        return result;
    }
}
