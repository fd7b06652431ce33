/*
 * Rescales the context's destination rectangle by the x and y ratios of a RationalRectRecord. The
 * location is kept, and the mapping matrix is then recomputed.
 */
package com.aspose.drawing.internal.recordhandlers;

import com.aspose.drawing.Rectangle;
import com.aspose.drawing.Size;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.RationalRectRecord;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.operators2.ProtectedRecordPlayer;

public class ScaleWindowRecordHandler extends ProtectedRecordPlayer {
    @Override
    protected void invokeSafely(MetaRecord record, MetafileContext context) {
        RationalRectRecord rationalRect = ((RationalRectRecord)record);
        // The old dimensions are captured first, because the rectangle is replaced in a single
        // setDestRect call.
        float width = context.getDestRect().getWidth();
        float height = context.getDestRect().getHeight();
        // Each axis is computed as size * num / denom + 0.5 in floating point and then passed to
        // castToInt. For example, a height of 200 with YNum 3 and YDenom 4 gives 150.5.
        context.setDestRect(new Rectangle(context.getDestRect().getLocation(), new Size(
                TypeHelper.castToInt((width * rationalRect.getXNum()) / rationalRect.getXDenom() + 0.5),
                TypeHelper.castToInt((height * rationalRect.getYNum()) / rationalRect.getYDenom() + 0.5))));
        context.updateMappingMatrix();
    }
}
