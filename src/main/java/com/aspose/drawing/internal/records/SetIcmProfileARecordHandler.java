/*
 * Overrides the invokeSafely hook of ProtectedRecordPlayer so that playing any record ends in an
 * exception.
 */
package com.aspose.drawing.internal.records;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.operators2.ProtectedRecordPlayer;

/**
 * Every record handled here throws NotImplementedException; the context is never modified.
 */
public class SetIcmProfileARecordHandler  extends ProtectedRecordPlayer {
    @Override
    protected void invokeSafely(MetaRecord record, MetafileContext context) {
        // Nothing is cast or read first, so any record type, even null, gets this same exception.
        throw new NotImplementedException();
    }
}
