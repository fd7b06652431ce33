/*
 * Turns a record holding a bounding rectangle and start and end points into a closed arc figure.
 * invokeSafely measures each point's angle about the rectangle's center and derives a start angle
 * and a sweep from them. It then either appends the figure to the clip path being built in the
 * context or passes it to the subclass's drawGraphicsPath. canPaint returns false while that clip
 * path exists.
 */
package com.aspose.drawing.internal.pathcommands;

import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.BrushRecord2;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.operators2.NodePainter;
import com.aspose.drawing.internal.uri.MathUtil;

public abstract class ArcRecordRenderer extends NodePainter {
    protected abstract void drawGraphicsPath(GraphicsPath path, MetafileContext context);

    @Override
    public void invokeSafely(MetaRecord metaRecord, MetafileContext context) {
        BrushRecord2 arcRecord = (BrushRecord2) metaRecord;
        PointF start = arcRecord.getStart().toPointF();
        PointF end = arcRecord.getEnd().toPointF();
        RectangleF source = arcRecord.getSource().toRectangleF();

        PointF midpoint = new PointF(source.getX() + source.getWidth() / 2, source.getY() + source.getHeight() / 2);
        float angle = (float) (MathUtil.angle((start.getX() - midpoint.getX()), (start.getY() - midpoint.getY())) * (180.0 / Math.PI));
        float angle2 = (float) (MathUtil.angle((end.getX() - midpoint.getX()), (end.getY() - midpoint.getY())) * (180.0 / Math.PI));
        // Both angles are brought into [0, 360), then the sweep is end minus start, wrapped the
        // same way: a start of -60 becomes 300, and an end of 30 gives 30 - 300 = -270, so the
        // sweep is 90.
        angle = (angle < 0) ? (360 + angle) : angle;
        angle2 = (angle2 < 0) ? (360 + angle2) : angle2;
        angle2 -= angle;
        angle2 = (angle2 < 0) ? (360 + angle2) : angle2;

        GraphicsPath gp = new GraphicsPath();
        // Angles from angle(dx, dy) are 90 minus addArc's; the chord's arc runs counterclockwise
        // from start to end, so addArc sweeps clockwise from the end.
        gp.addArc(source, 90 - angle - angle2, angle2);
        gp.closeFigure();
        if (context.hasClipPath()) {
            context.getClipPath().addPath(gp, false);
        } else {
            drawGraphicsPath(gp, context);
        }
    }

    @Override
    public boolean canPaint(MetaRecord metaRecord, MetafileContext context) {
        return !context.hasClipPath();
    }
}
