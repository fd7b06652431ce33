/*
 * Replays an ExtentRecord by resizing the context's destination rectangle to the record's extent.
 * The rectangle keeps its current location, and the mapping matrix is then rebuilt from it.
 */
package com.aspose.drawing.internal.recordhandlers;

import com.aspose.drawing.Rectangle;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.ExtentRecord;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.operators2.ProtectedRecordPlayer;

public class IntersectClipRectRecordHandler extends ProtectedRecordPlayer {
    @Override
    protected void invokeSafely(MetaRecord record, MetafileContext context) {
        ExtentRecord extentRecord = (ExtentRecord)record;
        // The location comes from the current destination rectangle, so the origin is kept and
        // only the size is replaced.
        context.setDestRect(new Rectangle(context.getDestRect().getLocation(), extentRecord.getExtent().toSize()));
        // Called last so that the matrix sees the new size.
        context.updateMappingMatrix();
    }
}
