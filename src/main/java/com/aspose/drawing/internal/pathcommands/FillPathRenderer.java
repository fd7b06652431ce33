/*
 * Fills the context's pending path with the current brush through the subclass's fillPath2 and
 * does nothing when either the path or the brush is missing; canPaint always returns true.
 */
package com.aspose.drawing.internal.pathcommands;

import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.BoundsRecord2;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.operators2.NodePainter;

public abstract class FillPathRenderer extends NodePainter {
    protected abstract void fillPath2(GraphicsPath path, MetafileContext context);

    @Override
    public void invokeSafely(MetaRecord metaRecord, MetafileContext context) {
        BoundsRecord2 pathRecord = (BoundsRecord2) metaRecord;
        GraphicsPath path = context.getPendingPath();

        if (path != null && context.getBrush() != null) {
            // The pending path is changed in place, so its closed figures and fill mode stay set
            // for later users; map flags 1 selects fill mode 0, and any other value selects 1.
            path.closeAllFigures();
            path.setFillMode(context.getMapFlags() == 1 ? 0 : 1);
            fillPath2(path, context);
        }
    }

    @Override
    public boolean canPaint(MetaRecord metaRecord, MetafileContext context) {
        return true;
    }
}
