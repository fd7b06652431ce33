/*
 * Handles a line-to record that runs from the current point to the record's origin. With a clip
 * path under construction, the segment from the anchor point is added to it and the anchor moves
 * to the origin. Otherwise the subclass's drawLinePoint draws the line when a pen is set, and the
 * path start point moves to the origin. canPaint returns false while a clip path exists.
 */
package com.aspose.drawing.internal.pathcommands;

import com.aspose.drawing.Point;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PointRecord;
import com.aspose.drawing.internal.operators2.NodePainter;

public abstract class LineRecordRenderer extends NodePainter {
    protected abstract void drawLinePoint(Point point, MetafileContext context);

    @Override
    public void invokeSafely(MetaRecord metaRecord, MetafileContext context) {
        PointRecord lineRecord = (PointRecord) metaRecord;
        if (context.hasClipPath()) {
            context.getClipPath().addLine(Point.to_PointF(context.getAnchorPoint()), Point.to_PointF(lineRecord.getOrigin().toPoint()));
            context.setAnchorPoint(lineRecord.getOrigin().toPoint());
        } else {
            if (context.getPen() != null) {
                drawLinePoint(lineRecord.getOrigin().toPoint(), context);
            }
            context.setPathStartPoint(lineRecord.getOrigin().toPoint());
        }
    }

    @Override
    public boolean canPaint(MetaRecord metaRecord, MetafileContext context) {
        return !context.hasClipPath();
    }
}
