/*
 * Stores the fill mode of a PolygonFillModeSetting record in the context's map flags, passing it
 * without the int cast that SetPolyFillModeRecordHandler applies.
 */
package com.aspose.drawing.internal.recordhandlers;

import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PolygonFillModeSetting;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.operators2.ProtectedRecordPlayer;

public class SetTextCharExtraRecordHandler extends ProtectedRecordPlayer {
    @Override
    protected void invokeSafely(MetaRecord record, MetafileContext context) {
        // The same record type also feeds setPolyMode in SetPolyFillModeRecordHandler.
        context.setMapFlags(((PolygonFillModeSetting)record).getFillMode());
    }
}
