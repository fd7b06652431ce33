/*
 * Stores the color table of a ColorTableRecord in the context through setOutlineStyle. The value
 * is passed unchanged and no other state is touched.
 */
package com.aspose.drawing.internal.recordhandlers;

import com.aspose.drawing.internal.metafile.ColorTableRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.operators2.ProtectedRecordPlayer;

public class SelectClipObjectRecordHandler extends ProtectedRecordPlayer {
    @Override
    protected void invokeSafely(MetaRecord record, MetafileContext context) {
        // Only ColorTableRecord is accepted here; other record types raise ClassCastException at
        // this cast.
        context.setOutlineStyle(((ColorTableRecord)record).getColorTable());
    }
}
