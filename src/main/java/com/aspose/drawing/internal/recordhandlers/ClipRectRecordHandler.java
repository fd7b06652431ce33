/*
 * Replays an ExtentRecord2 by giving the context's source rectangle the record's extent as its new
 * size. The rectangle's location is unchanged, and the mapping matrix is rebuilt afterwards.
 */
package com.aspose.drawing.internal.recordhandlers;

import com.aspose.drawing.Rectangle;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.ExtentRecord2;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.operators2.ProtectedRecordPlayer;

public class ClipRectRecordHandler extends ProtectedRecordPlayer {
    @Override
    protected void invokeSafely(MetaRecord record, MetafileContext context) {
        ExtentRecord2 extentRecord = (ExtentRecord2) record;
        // The location is read before the rectangle is replaced, so only the width and height
        // change.
        context.setSourceRect(new Rectangle(context.getSourceRect().getLocation(), extentRecord.getExtent().toSize()));
        // Called last so that the matrix reflects the resized rectangle.
        context.updateMappingMatrix();
    }
}
