/*
 * Rescales the context's source rectangle by the two ratios in a RationalPointRecord, one ratio
 * for each axis. The location is kept, and the mapping matrix is then rebuilt.
 */
package com.aspose.drawing.internal.recordhandlers;

import com.aspose.drawing.Rectangle;
import com.aspose.drawing.Size;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.RationalPointRecord;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.operators2.ProtectedRecordPlayer;

public class ScaleViewportRecordHandler extends ProtectedRecordPlayer {
    @Override
    protected void invokeSafely(MetaRecord record, MetafileContext context) {
        RationalPointRecord rationalPoint = ((RationalPointRecord)record);
        // The width and height are read into floats before the rectangle is replaced, so both
        // scaled sizes come from the old dimensions.
        float width = context.getSourceRect().getWidth();
        float height = context.getSourceRect().getHeight();
        // The arithmetic is done in floating point and 0.5 is added before castToInt. For example,
        // a width of 101 with XNum 1 and XDenom 2 gives 50.5 + 0.5 = 51.0. A zero denominator
        // yields an infinite or NaN value instead of an exception.
        context.setSourceRect(new Rectangle(context.getSourceRect().getLocation(), new Size(
                TypeHelper.castToInt((width * rationalPoint.getXNum()) / rationalPoint.getXDenom() + 0.5),
                TypeHelper.castToInt((height * rationalPoint.getYNum()) / rationalPoint.getYDenom() + 0.5))));
        context.updateMappingMatrix();
    }
}
