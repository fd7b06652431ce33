/*
 * Handles a pie record given by a bounding rectangle and start and end points. It measures each
 * point's angle about the rectangle's center and derives the pie's start and sweep. It then adds
 * the pie to the clip path under construction or draws it through drawPieSegment; canPaint returns
 * false while a clip path exists.
 */
package com.aspose.drawing.internal.pathcommands;

import com.aspose.drawing.PointF;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.ArcRecord;
import com.aspose.drawing.internal.operators2.NodePainter;
import com.aspose.drawing.internal.uri.MathUtil;

public abstract class PieRecordRenderer extends NodePainter {
    protected abstract void drawPieSegment(Rectangle rectangle, float angle, float sweepAngle, MetafileContext context);

    /**
     * Converts MathUtil.angle's result from radians to degrees and passes the arguments on in the
     * same (y, x) order.
     */
    public static float angleDegrees(float y, float x) {
        return (float) (MathUtil.angle(y, x) * (180 / Math.PI));
    }

    @Override
    public void invokeSafely(MetaRecord metaRecord, MetafileContext context) {
        ArcRecord pieRecord = (ArcRecord) metaRecord;
        PointF start = pieRecord.getStart().toPointF();
        PointF end = pieRecord.getEnd().toPointF();
        Rectangle rectangle = pieRecord.getBounds().toRectangle();

        PointF midpoint = new PointF(rectangle.getX() + rectangle.getWidth() / 2.0F, rectangle.getY() + rectangle.getHeight() / 2.0F);
        float startAngle = angleDegrees(start.getY() - midpoint.getY(), start.getX() - midpoint.getX());
        float endAngle = angleDegrees(end.getY() - midpoint.getY(), end.getX() - midpoint.getX());
        startAngle = (startAngle < 0) ? (360 + startAngle) : startAngle;
        endAngle = (endAngle < 0) ? (360 + endAngle) : endAngle;
        // The pie starts at the end point's angle: a start of 90 and an end of 30 give a sweep of
        // 60, a start of 30 and an end of 90 give 300, and equal angles give 360.
        float sweepAngle = startAngle > endAngle ? startAngle - endAngle : 360 - (endAngle - startAngle);
        if (context.hasClipPath()) {
            context.getClipPath().addPie(rectangle, endAngle, sweepAngle);
        } else {
            drawPieSegment(rectangle, endAngle, sweepAngle, context);
        }
    }

    @Override
    public boolean canPaint(MetaRecord metaRecord, MetafileContext context) {
        return !context.hasClipPath();
    }
}
