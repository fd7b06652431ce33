/*
 * Sets the context's unit from the map mode of a MapModeSetting record, then rebuilds the mapping
 * matrix so that later coordinates use the new unit.
 */
package com.aspose.drawing.internal.recordhandlers;

import com.aspose.drawing.internal.metafile.MapModeSetting;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.operators2.ProtectedRecordPlayer;

public class SetTextAlignRecordHandler extends ProtectedRecordPlayer {
    @Override
    protected void invokeSafely(MetaRecord record, MetafileContext context) {
        context.setUnit(((MapModeSetting)record).getMapMode());
        // Must follow setUnit, because the matrix is derived from the unit just set.
        context.updateMappingMatrix();
    }
}
