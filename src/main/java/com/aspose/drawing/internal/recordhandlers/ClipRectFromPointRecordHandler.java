/*
 * Replays an OriginRecord by moving the context's source rectangle to the record's origin while
 * keeping the rectangle's current size, then recomputing the mapping matrix from the changed
 * rectangle.
 */
package com.aspose.drawing.internal.recordhandlers;

import com.aspose.drawing.Point;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.OriginRecord;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.operators2.ProtectedRecordPlayer;

public class ClipRectFromPointRecordHandler extends ProtectedRecordPlayer {
    @Override
    protected void invokeSafely(MetaRecord record, MetafileContext context) {
        // The cast means only OriginRecord instances are accepted; any other record type raises
        // ClassCastException.
        Point point = ((OriginRecord) record).getOrigin().toPoint();
        context.setSourceRect(new Rectangle(point, context.getSourceRect().getSize()));
        // Runs after setSourceRect so that the matrix is built from the new origin.
        context.updateMappingMatrix();
    }
}
