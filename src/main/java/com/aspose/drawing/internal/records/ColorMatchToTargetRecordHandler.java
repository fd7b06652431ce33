/*
 * Overrides the invokeSafely hook of ProtectedRecordPlayer so that playing any record, in any
 * context, ends at once in a NotImplementedException.
 */
package com.aspose.drawing.internal.records;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.operators2.ProtectedRecordPlayer;

public class ColorMatchToTargetRecordHandler extends ProtectedRecordPlayer {
    @Override
    protected void invokeSafely(MetaRecord record, MetafileContext context) {
        throw new NotImplementedException();
    }
}
