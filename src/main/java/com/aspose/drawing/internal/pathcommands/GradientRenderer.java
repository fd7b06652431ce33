/*
 * Passes a gradient record straight to the subclass's drawGradient, which does all the drawing;
 * canPaint always returns true, so the record is accepted in every context state.
 */
package com.aspose.drawing.internal.pathcommands;

import com.aspose.drawing.Rectangle;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.GradientRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.operators2.NodePainter;

public abstract class GradientRenderer extends NodePainter {
    protected abstract void drawGradient(GradientRecord gradientRecord, MetafileContext context);

    @Override
    public void invokeSafely(MetaRecord metaRecord, MetafileContext context) {
        // The cast throws ClassCastException if any other record type is dispatched here.
        GradientRecord gradientRecord = (GradientRecord) metaRecord;
        Rectangle rectangle = gradientRecord.getRegion().toRectangle();
        drawGradient(gradientRecord, context);
    }

    @Override
    public boolean canPaint(MetaRecord metaRecord, MetafileContext context) {
        return true;
    }

}
