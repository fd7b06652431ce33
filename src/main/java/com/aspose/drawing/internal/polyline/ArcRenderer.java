/*
 * Strokes an arc of an ellipse with the context pen from a path record's start point, end point
 * and bounding rectangle. invokeSafely converts the record's float fields to integer points and a
 * rectangle and passes them to the inherited drawArcBetween. canPaint gates the record on
 * clip-path state, and drawArcSegment draws on the context surface. createNode wraps this painter
 * in a RasterOpRenderer.
 */
package com.aspose.drawing.internal.polyline;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PathRecord2;
import com.aspose.drawing.internal.pathcommands.ArcSegmentPainter;
import com.aspose.drawing.internal.operators2.BaseDrawingRecordPlayer;

/**
 * Arc renderer - draws an arc (portion of an ellipse) with the pen.
 * Only paints when no clip path is active.
 */
public class ArcRenderer extends ArcSegmentPainter
{
    private final RasterOpRenderer rasterOp = new RasterOpRenderer(this);

    @Override
    public BaseDrawingRecordPlayer createNode()
    {
        return rasterOp;
    }

    @Override
    public void invokeSafely(MetaRecord record, MetafileContext context)
    {
        // The cast assumes a PathRecord2; any other record type fails here with a
        // ClassCastException.
        PathRecord2 arcRecord = (PathRecord2) record;

        drawArcBetween(arcRecord.getStart().toPoint(), arcRecord.getEnd().toPoint(),
            arcRecord.getSource().
                toRectangle(), context);
    }

    @Override
    public boolean canPaint(MetaRecord record, MetafileContext context)
    {
        // A record counts as paintable only while the context has no clip path.
        return !context.hasClipPath();
    }

    @Override
    protected void drawArcSegment(Rectangle bounds, float startAngle, float sweepAngle,
                                  MetafileContext context)
    {
        Graphics g = (Graphics) context.getSurface();
        g.drawArc(context.getPen(), RectangleF.to_RectangleF(bounds), startAngle,
            sweepAngle);
    }
}
