/*
 * Sets the context's poly mode from the stretch mode of a StretchModeSetting record.
 * SetPolyFillModeRecordHandler writes the same setting, so whichever of the two runs later wins.
 */
package com.aspose.drawing.internal.recordhandlers;

import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.StretchModeSetting;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.operators2.ProtectedRecordPlayer;

public class SetBkColorRecordHandler extends ProtectedRecordPlayer {
    @Override
    protected void invokeSafely(MetaRecord record, MetafileContext context) {
        context.setPolyMode((((StretchModeSetting)record).getStretchMode()));
    }
}
