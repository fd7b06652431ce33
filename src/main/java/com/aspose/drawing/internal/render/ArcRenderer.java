package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.ArcRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.uri.MathUtil;

/**
 * Draws an arc record as a closed figure, filled with the current brush and then outlined with the
 * current pen.
 */
public class ArcRenderer extends RasterOpPainter {
    @Override
    public void drawRecord(Record record, Graphics graphics, WmfDeviceContext deviceContext) {
        ArcRecord record0 = (ArcRecord) record;
        PointF startPoint = new PointF(record0.getStartX(), record0.getStartY());
        PointF endPoint = new PointF(record0.getEndX(), record0.getEndY());
        RectangleF rect = RectangleF.fromLTRB(record0.getLeft(), record0.getTop(), record0.getRight(), record0.getBottom());
        PointF rectCenter = new PointF(rect.getX() + rect.getWidth() / 2, rect.getY() + rect.getHeight() / 2);
        // 57.29577951308232 is 180/π, converting radians to degrees.
        float startAngle = (float)(MathUtil.atan2((startPoint.getX() - rectCenter.getX()), (startPoint.getY() - rectCenter.getY())) * 57.29577951308232);
        float endAngle = (float)(MathUtil.atan2((endPoint.getX() - rectCenter.getX()), (endPoint.getY() - rectCenter.getY())) * 57.29577951308232);
        // Angles are brought into 0 to 360 degrees.
        if (startAngle < 0) {
            startAngle = 360 + startAngle;
        }
        if (endAngle < 0) {
            endAngle = 360 + endAngle;
        }
        float sweepAngle = endAngle - startAngle;
        // The sweep is always positive: start 350 and end 10 give -340, which becomes 20.
        if (sweepAngle < 0) {
            sweepAngle = 360 + sweepAngle;
        }
        GraphicsPath path = new GraphicsPath();
        path.addArc(rect, startAngle, sweepAngle);
        // Closing joins the arc ends with a chord, so the fill covers the segment.
        path.closeFigure();
        if (deviceContext.getBrush() != null) {
            {
                graphics.fillPath(deviceContext.getBrush(), path);
            }
        }
        // The outline is drawn after the fill so the fill does not cover it; a null pen or brush
        // skips its step.
        if (deviceContext.getPen() != null) {
            graphics.drawPath(deviceContext.getPen(), path);
        }
    }
}
