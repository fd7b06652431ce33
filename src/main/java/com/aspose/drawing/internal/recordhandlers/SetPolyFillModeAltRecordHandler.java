/*
 * Passes the layout mode of a LayoutModeSetting record to setPixelFormatRef on the context. The
 * value is not converted, and nothing else in the context is changed.
 */
package com.aspose.drawing.internal.recordhandlers;

import com.aspose.drawing.internal.metafile.LayoutModeSetting;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.operators2.ProtectedRecordPlayer;

public class SetPolyFillModeAltRecordHandler extends ProtectedRecordPlayer {
    @Override
    protected void invokeSafely(MetaRecord record, MetafileContext context) {
        // Any record type other than LayoutModeSetting raises ClassCastException at this cast.
        context.setPixelFormatRef(((LayoutModeSetting)record).getLayoutMode());
    }
}
