/*
 * Restores a previously saved context state, using the saved-DC value carried by a RestoreDc
 * record and passing it unchanged to restoreState.
 */
package com.aspose.drawing.internal.recordhandlers;

import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.RestoreDc;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.operators2.ProtectedRecordPlayer;

public class SetBkModeRecordHandler extends ProtectedRecordPlayer {
    @Override
    protected void invokeSafely(MetaRecord record, MetafileContext context) {
        // How that value is interpreted (as an index or as a relative count) is left entirely to
        // restoreState.
        context.restoreState(((RestoreDc)record).getSavedDc());
    }
}
