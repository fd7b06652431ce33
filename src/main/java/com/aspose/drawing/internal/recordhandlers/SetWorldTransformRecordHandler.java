/*
 * Converts the color of a ColorRecord2 with toColor and stores it as the context's foreground
 * color. No other context state is changed.
 */
package com.aspose.drawing.internal.recordhandlers;

import com.aspose.drawing.internal.metafile.ColorRecord2;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.operators2.ProtectedRecordPlayer;

public class SetWorldTransformRecordHandler extends ProtectedRecordPlayer {
    @Override
    protected void invokeSafely(MetaRecord record, MetafileContext context) {
        // ColorRecord2 is a separate type from ColorRecord, so records meant for
        // SetTextColorRecordHandler fail this cast.
        context.setForegroundColor(((ColorRecord2)record).getColor().toColor());
    }
}
