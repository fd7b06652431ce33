/*
 * Overrides the invokeSafely hook of ProtectedRecordPlayer: the record is cast to PathRecord, and
 * then a NotImplementedException is thrown.
 */
package com.aspose.drawing.internal.records;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PathRecord;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.operators2.ProtectedRecordPlayer;

public class SetLinkedUfisRecordHandler extends ProtectedRecordPlayer {
    @Override
    protected void invokeSafely(MetaRecord record, MetafileContext context) {
        // The cast runs first, so a record of another type fails with ClassCastException instead.
        PathRecord pathRecord = (PathRecord)record;
        throw new NotImplementedException();
    }
}
