/*
 * Strokes an elliptical arc with the context pen on the context's surface, through the arc-segment
 * callback of the chord painter; createNode hands back a RasterOpRenderer built around this
 * painter, so clipping and raster operations are applied around the drawing.
 */
package com.aspose.drawing.internal.polyline;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.pathcommands.ChordPainter;
import com.aspose.drawing.internal.operators2.BaseDrawingRecordPlayer;

/**
 * Arc only renderer - draws arc with pen.
 */
public class ArcOnlyRenderer extends ChordPainter
{
    /**
     * Built once per painter and returned by every createNode call, so all records drawn through
     * this painter share its saved transform.
     */
    private final RasterOpRenderer rasterOp = new RasterOpRenderer(this);

    @Override
    public BaseDrawingRecordPlayer createNode()
    {
        return rasterOp;
    }

    @Override
    protected void drawArcSegment(Rectangle bounds, float startAngle, float sweepAngle,
                           MetafileContext context)
    {
        Graphics g = (Graphics) context.getSurface();
        g.drawArc(context.getPen(), RectangleF.to_RectangleF(bounds), startAngle, sweepAngle);
    }
}
