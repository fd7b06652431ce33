/*
 * Sets the context's poly mode from the fill mode of a PolygonFillModeSetting.
 * SetBkColorRecordHandler writes the same setting, so the later of the two records decides its
 * value.
 */
package com.aspose.drawing.internal.recordhandlers;

import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PolygonFillModeSetting;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.operators2.ProtectedRecordPlayer;

public class SetPolyFillModeRecordHandler extends ProtectedRecordPlayer {

    @Override
    protected void invokeSafely(MetaRecord record, MetafileContext context) {
        // The explicit int cast narrows the fill mode. If getFillMode returns a wider type, any
        // high bits are dropped here.
        context.setPolyMode((int) ((PolygonFillModeSetting)record).getFillMode());
    }
}
