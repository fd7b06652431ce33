/*
 * Stores the integer value of an IntValueRecord in the context through setRecordRef. The value is
 * passed without validation and with no other state change.
 */
package com.aspose.drawing.internal.recordhandlers;

import com.aspose.drawing.internal.metafile.IntValueRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.operators2.ProtectedRecordPlayer;

public class SetMapModeRecordHandler extends ProtectedRecordPlayer {
    @Override
    protected void invokeSafely(MetaRecord record, MetafileContext context) {
        // The value is not range-checked here, so negative or zero values reach the context as
        // they are.
        context.setRecordRef((((IntValueRecord)record).getValue()));
    }
}
