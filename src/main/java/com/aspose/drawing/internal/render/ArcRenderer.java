/*
 * Draws a closed arc figure from a ShortRecordE. The record's bounding box sets the ellipse, and
 * its two points give the start and end angles around the box centre. An arc is added to a
 * GraphicsPath and the path is closed. The path is filled with the context brush, then outlined
 * with the context pen, and either step is skipped when that object is not set.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.ShortRecordE;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.uri.MathUtil;

public class ArcRenderer extends RasterOpPainter {
    @Override
    public void drawRecord(Record record, Graphics graphics, WmfDeviceContext deviceContext) {
        ShortRecordE record0 = (ShortRecordE) record;
        PointF startPoint = new PointF(record0.getXStart(), record0.getYStart());
        PointF endPoint = new PointF(record0.getXEnd(), record0.getYEnd());
        RectangleF rect = RectangleF.fromLTRB(record0.getLeft(), record0.getTop(), record0.getRight(), record0.getBottom());
        PointF rectCenter = new PointF(rect.getX() + rect.getWidth() / 2, rect.getY() + rect.getHeight() / 2);
        // The arguments go to atan2 as (dx, dy) and the result is scaled from radians to degrees;
        // e.g. centre (50,50) and start (100,50) give atan2(50, 0) = 90.
        float startAngle = (float)(MathUtil.atan2((startPoint.getX() - rectCenter.getX()), (startPoint.getY() - rectCenter.getY())) * 57.29577951308232);
        float endAngle = (float)(MathUtil.atan2((endPoint.getX() - rectCenter.getX()), (endPoint.getY() - rectCenter.getY())) * 57.29577951308232);
        // atan2 gives signed degrees, so a negative angle gets 360 added, which leaves each angle
        // non-negative.
        if (startAngle < 0) {
            startAngle = 360 + startAngle;
        }
        if (endAngle < 0) {
            endAngle = 360 + endAngle;
        }
        // The sweep is wrapped the same way, so it is never negative: start 270 and end 90 give
        // -180, which becomes 180.
        float sweepAngle = endAngle - startAngle;
        if (sweepAngle < 0) {
            sweepAngle = 360 + sweepAngle;
        }
        GraphicsPath path = new GraphicsPath();
        // Angles from atan2(dx, dy) are 90 minus addArc's; the arc runs counterclockwise from start
        // to end, so addArc sweeps clockwise from the end.
        path.addArc(rect, 90 - endAngle, sweepAngle);
        // closeFigure joins the arc's two ends with a straight line, so the fill covers the area
        // between the arc and that chord.
        path.closeFigure();
        // The fill runs first, so the pen outline is drawn on top of it.
        if (deviceContext.getBrush() != null) {
            {
                graphics.fillPath(deviceContext.getBrush(), path);
            }
        }
        if (deviceContext.getPen() != null) {
            graphics.drawPath(deviceContext.getPen(), path);
        }
    }
}
