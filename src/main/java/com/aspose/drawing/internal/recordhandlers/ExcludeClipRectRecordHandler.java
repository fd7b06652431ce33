/*
 * Replays an OriginRecordAlt by moving the context's destination rectangle to the record's origin
 * and keeping its size. The mapping matrix is then recomputed to match.
 */
package com.aspose.drawing.internal.recordhandlers;

import com.aspose.drawing.Rectangle;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.OriginRecordAlt;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.operators2.ProtectedRecordPlayer;

public class ExcludeClipRectRecordHandler extends ProtectedRecordPlayer {
    @Override
    protected void invokeSafely(MetaRecord record, MetafileContext context) {
        OriginRecordAlt originRecord = ((OriginRecordAlt)record);
        // Only the destination rectangle is touched here; the source rectangle is left as it was.
        context.setDestRect(new Rectangle(originRecord.getOrigin().toPoint(), context.getDestRect().getSize()));
        // Must follow setDestRect so that the matrix uses the moved rectangle.
        context.updateMappingMatrix();
    }
}
