/*
 * Handles an ellipse record given by its bounding box. With a clip path under construction the
 * ellipse is added to it as a float rectangle; otherwise the subclass's drawEllipseRect draws it.
 * canPaint returns false while a clip path exists.
 */
package com.aspose.drawing.internal.pathcommands;

import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.BoxRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.operators2.NodePainter;

public abstract class EllipseRecordRenderer extends NodePainter {
    protected abstract void drawEllipseRect(Rectangle rectangle, MetafileContext context);

    @Override
    public void invokeSafely(MetaRecord metaRecord, MetafileContext context) {
        BoxRecord boxRecord = (BoxRecord) metaRecord;
        if (context.hasClipPath()) {
            context.getClipPath().addEllipse(RectangleF.to_RectangleF(boxRecord.getBox().toRectangle()));
        } else {
            drawEllipseRect(boxRecord.getBox().toRectangle(), context);
        }
    }

    @Override
    public boolean canPaint(MetaRecord metaRecord, MetafileContext context) {
        return !context.hasClipPath();
    }
}
