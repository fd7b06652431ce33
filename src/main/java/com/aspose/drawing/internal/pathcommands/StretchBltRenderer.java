/*
 * Passes a stretch-blit record straight to the subclass's drawStretchBlt, which does all the
 * drawing; canPaint always returns true, so the record is accepted in every context state.
 */
package com.aspose.drawing.internal.pathcommands;

import com.aspose.drawing.Rectangle;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.StretchBltRecord;
import com.aspose.drawing.internal.operators2.NodePainter;

public abstract class StretchBltRenderer extends NodePainter {
    protected abstract void drawStretchBlt(StretchBltRecord stretchBltRecord, MetafileContext context);

    @Override
    public void invokeSafely(MetaRecord metaRecord, MetafileContext context) {
        // The cast throws ClassCastException if any other record type is dispatched here.
        StretchBltRecord stretchBltRecord = (StretchBltRecord) metaRecord;
        Rectangle rectangle = stretchBltRecord.getBounds().toRectangle();
        drawStretchBlt(stretchBltRecord, context);
    }

    @Override
    public boolean canPaint(MetaRecord metaRecord, MetafileContext context) {
        return true;
    }
}
