/*
 * Passes a region-fill record straight to the subclass's drawFillRegion, which does all the
 * drawing; canPaint always returns true, so the record is accepted in every context state.
 */
package com.aspose.drawing.internal.pathcommands;

import com.aspose.drawing.Rectangle;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.FillRegionRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.operators2.NodePainter;

public abstract class FillRegionRenderer extends NodePainter {
    protected abstract void drawFillRegion(FillRegionRecord fillRegionRecord, MetafileContext context);

    @Override
    public void invokeSafely(MetaRecord metaRecord, MetafileContext context) {
        // The cast throws ClassCastException if any other record type is dispatched here.
        FillRegionRecord fillRegionRecord = (FillRegionRecord) metaRecord;
        Rectangle rectangle = fillRegionRecord.getBounds().toRectangle();
        drawFillRegion(fillRegionRecord, context);
    }

    @Override
    public boolean canPaint(MetaRecord metaRecord, MetafileContext context) {
        return true;
    }
}
