/*
 * Converts the color of a ColorRecord with toColor and stores the result as the context's
 * background color. No other state is changed.
 */
package com.aspose.drawing.internal.recordhandlers;

import com.aspose.drawing.internal.metafile.ColorRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.operators2.ProtectedRecordPlayer;

public class SetTextColorRecordHandler extends ProtectedRecordPlayer {
    @Override
    protected void invokeSafely(MetaRecord record, MetafileContext context) {
        // Only ColorRecord is accepted here; any other record type raises ClassCastException at
        // this cast.
        context.setBackgroundColor(((ColorRecord)record).getColor().toColor());
    }
}
