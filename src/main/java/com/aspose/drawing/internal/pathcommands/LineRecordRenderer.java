package com.aspose.drawing.internal.pathcommands;

import com.aspose.drawing.Point;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.BrushRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.operators2.NodePainter;

public abstract class LineRecordRenderer extends NodePainter {
    protected abstract void drawLinePoint(Point point, MetafileContext context);

    @Override
    public void invokeSafely(MetaRecord metaRecord, MetafileContext context) {
        BrushRecord lineRecord = (BrushRecord) metaRecord;
        if (context.hasClipPath()) {
            context.getClipPath().addLine(Point.to_PointF(context.getAnchorPoint()), Point.to_PointF(lineRecord.getPalette().toPoint()));
            context.setAnchorPoint(lineRecord.getPalette().toPoint());
        } else {
            if (context.getPen() != null) {
                drawLinePoint(lineRecord.getPalette().toPoint(), context);
            }
            context.setPathStartPoint(lineRecord.getPalette().toPoint());
        }
    }

    @Override
    public boolean canPaint(MetaRecord metaRecord, MetafileContext context) {
        return !context.hasClipPath();
    }
}
