/*
 * Draws a straight line from the context's path start point to a given point, then strokes the
 * arc, both with the context pen on the context's surface; createNode wraps this painter in a
 * RasterOpRenderer for clip and raster-operation handling.
 */
package com.aspose.drawing.internal.polyline;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Point;
import com.aspose.drawing.PointF;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.pathcommands.ArcPainter;
import com.aspose.drawing.internal.operators2.BaseDrawingRecordPlayer;

/**
 * Line and arc renderer - draws a line to the arc start and then the arc, both with the pen.
 */
public class LineArcRenderer extends ArcPainter
{
    private final RasterOpRenderer rasterOp = new RasterOpRenderer(this);

    @Override
    public BaseDrawingRecordPlayer createNode()
    {
        return rasterOp;
    }

    @Override
    protected void drawArc(Rectangle bounds, PointF pointF, float startAngle, float sweepAngle,
                           MetafileContext context)
    {
        Graphics g = (Graphics) context.getSurface();
        // The line is drawn before the arc so it joins the path start point to pointF; the start
        // point is widened from integer to float coordinates first.
        g.drawLine(context.getPen(), Point.to_PointF(context.getPathStartPoint()), pointF);
        g.drawArc(context.getPen(), RectangleF.to_RectangleF(bounds), startAngle, sweepAngle);
    }
}
