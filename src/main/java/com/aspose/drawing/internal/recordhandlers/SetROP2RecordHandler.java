/*
 * Passes the background mode of a BackgroundModeRecord to setPageRef on the context. The value is
 * copied as read, with no other state change.
 */
package com.aspose.drawing.internal.recordhandlers;

import com.aspose.drawing.internal.metafile.BackgroundModeRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.operators2.ProtectedRecordPlayer;

public class SetROP2RecordHandler extends ProtectedRecordPlayer {

    @Override
    protected void invokeSafely(MetaRecord record, MetafileContext context) {
        // Only BackgroundModeRecord is accepted; other record types raise ClassCastException at
        // this cast.
        context.setPageRef((((BackgroundModeRecord)record).getBackgroundMode()));
    }
}
