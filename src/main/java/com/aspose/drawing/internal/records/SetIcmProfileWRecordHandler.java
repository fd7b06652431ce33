/*
 * Overrides the invokeSafely hook of ProtectedRecordPlayer, making every record played through it
 * fail.
 */
package com.aspose.drawing.internal.records;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.operators2.ProtectedRecordPlayer;

/**
 * Always throws NotImplementedException without reading the record or changing the context.
 */
public class SetIcmProfileWRecordHandler  extends ProtectedRecordPlayer {
    @Override
    protected void invokeSafely(MetaRecord record, MetafileContext context) {
        // No cast precedes the throw, so a record of any type, or null, meets the same exception.
        throw new NotImplementedException();
    }
}
