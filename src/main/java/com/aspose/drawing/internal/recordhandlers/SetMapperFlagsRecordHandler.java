/*
 * Sets the context's map mode from the ROP2 mode of a Rop2ModeSetting record. Unlike
 * SetTextAlignRecordHandler, it does not recompute the mapping matrix afterwards.
 */
package com.aspose.drawing.internal.recordhandlers;

import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.Rop2ModeSetting;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.operators2.ProtectedRecordPlayer;

public class SetMapperFlagsRecordHandler extends ProtectedRecordPlayer {
    @Override
    protected void invokeSafely(MetaRecord record, MetafileContext context) {
        // Only Rop2ModeSetting records are accepted; any other type raises ClassCastException at
        // this cast.
        context.setMapMode((((Rop2ModeSetting)record).getRop2Mode()));
    }
}
