/*
 * Builds a Bezier point array from a record and either adds it to the clip path under construction
 * or hands it to the subclass's drawBezierCurve; canPaint returns false while a clip path exists.
 */
package com.aspose.drawing.internal.pathcommands;

import com.aspose.drawing.PointF;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.GradientRecord2;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.operators2.NodePainter;

public abstract class BezierRecordRenderer extends NodePainter {
    protected abstract void drawBezierCurve(PointF[] points, MetafileContext context);

    @Override
    public void invokeSafely(MetaRecord metaRecord, MetafileContext context) {
        GradientRecord2 gradientRecord2 = (GradientRecord2) metaRecord;
        // The point count comes from the record's flags, not from the stops array, so the stops
        // must hold at least that many entries.
        PointF[] bezierPoints = (PointF[]) com.aspose.drawing.internal.uri.SystemArray.unboxing(com.aspose.drawing.internal.uri.SystemArray.createInstance(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(PointF.class), (int) gradientRecord2.getFlags()));
        for (int i = 0; i < bezierPoints.length; i++) {
            gradientRecord2.getStops()[i].toPointF().CloneTo(bezierPoints[i]);
        }

        if (context.hasClipPath()) {
            context.getClipPath().addBeziers(bezierPoints);
        } else if (context.getPen() != null) {
            drawBezierCurve(bezierPoints, context);
        }
    }

    @Override
    public boolean canPaint(MetaRecord metaRecord, MetafileContext context) {
        return !context.hasClipPath();
    }
}
