/*
 * Copies the text alignment mode from a TextAlignmentModeSetting record into the context's clip
 * flags, without converting the value and without any other state change.
 */
package com.aspose.drawing.internal.recordhandlers;

import com.aspose.drawing.internal.metafile.TextAlignmentModeSetting;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.operators2.ProtectedRecordPlayer;

public class FillRegionRecordHandler extends ProtectedRecordPlayer {
    @Override
    protected void invokeSafely(MetaRecord record, MetafileContext context) {
        // A record of any other type fails this cast with ClassCastException.
        context.setClipFlags(((TextAlignmentModeSetting)record).getTextAlignmentMode());
    }
}
