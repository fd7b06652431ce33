/*
 * Handles a record by calling saveState on the context. The record itself is never read, so any
 * MetaRecord subtype is accepted and its contents are ignored.
 */
package com.aspose.drawing.internal.recordhandlers;

import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.operators2.ProtectedRecordPlayer;

public class EndPathRecordHandler extends ProtectedRecordPlayer {
    @Override
    protected void invokeSafely(MetaRecord record, MetafileContext context) {
        context.saveState();
    }
}
