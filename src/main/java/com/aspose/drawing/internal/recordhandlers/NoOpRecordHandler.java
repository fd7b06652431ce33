/*
 * Accepts any record and changes nothing in the context, so records routed to this handler are
 * consumed with no effect on playback state.
 */
package com.aspose.drawing.internal.recordhandlers;

import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.operators2.ProtectedRecordPlayer;

public class NoOpRecordHandler extends ProtectedRecordPlayer {
    @Override
    protected void invokeSafely(MetaRecord record, MetafileContext context) {
    }
}
