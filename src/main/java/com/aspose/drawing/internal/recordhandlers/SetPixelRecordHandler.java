/*
 * Sets the context's origin from an OriginRecord2, converting the record's origin to a Point. No
 * rectangle is changed and no matrix rebuild follows.
 */
package com.aspose.drawing.internal.recordhandlers;

import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.OriginRecord2;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.operators2.ProtectedRecordPlayer;

public class SetPixelRecordHandler extends ProtectedRecordPlayer {
    @Override
    protected void invokeSafely(MetaRecord record, MetafileContext context) {
        // Unlike the rectangle handlers, this handler leaves the mapping matrix as it is after
        // moving the origin.
        context.setOrigin(((OriginRecord2)record).getOrigin().toPoint());
    }
}
