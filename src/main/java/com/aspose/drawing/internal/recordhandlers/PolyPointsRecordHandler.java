/*
 * Splits a SizeRecord across two context settings. The height becomes the draw mode and the width
 * becomes the stretch mode.
 */
package com.aspose.drawing.internal.recordhandlers;

import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.SizeRecord;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.operators2.ProtectedRecordPlayer;

public class PolyPointsRecordHandler extends ProtectedRecordPlayer {
    @Override
    protected void invokeSafely(MetaRecord record, MetafileContext context) {
        SizeRecord sizeRecord = ((SizeRecord)record);
        // The record's height, not its width, goes to the draw mode. Swapping the two lines would
        // exchange the settings.
        context.setDrawMode(sizeRecord.getHeight());
        context.setStretchMode(sizeRecord.getWidth());
    }
}
