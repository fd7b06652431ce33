/*
 * Stores the miter limit of a MiterLimitSetting record in the context as its scale. The value is
 * passed as read, with no conversion and no matrix update.
 */
package com.aspose.drawing.internal.recordhandlers;

import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.MiterLimitSetting;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.operators2.ProtectedRecordPlayer;

public class SetMiterLimitRecordHandler extends ProtectedRecordPlayer {
    @Override
    protected void invokeSafely(MetaRecord record, MetafileContext context) {
        // The value is not validated, so a zero or negative limit reaches setScale as it is.
        context.setScale((((MiterLimitSetting)record).getMiterLimit()));
    }
}
