package com.aspose.drawing.internal.recordhandlers;

import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.WorldTransformRecord;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.operators2.ProtectedRecordPlayer;

/**
 * Passes the record's colour adjustment to setRenderState. The record must be a
 * WorldTransformRecord.
 */
public class SetStretchModeRecordHandler extends ProtectedRecordPlayer {
    @Override
    protected void invokeSafely(MetaRecord record, MetafileContext context) {
        context.setRenderState(((WorldTransformRecord)record).getXform());
    }
}
