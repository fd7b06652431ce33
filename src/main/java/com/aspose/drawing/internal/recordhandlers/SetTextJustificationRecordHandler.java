/*
 * Passes the ICM mode of an IcmModeSetting record to setTextRef on the context. The value is
 * copied as read, with no conversion or validation.
 */
package com.aspose.drawing.internal.recordhandlers;

import com.aspose.drawing.internal.metafile.IcmModeSetting;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.operators2.ProtectedRecordPlayer;

public class SetTextJustificationRecordHandler  extends ProtectedRecordPlayer {
    @Override
    protected void invokeSafely(MetaRecord record, MetafileContext context) {
        // Any record that is not an IcmModeSetting raises ClassCastException at this cast.
        context.setTextRef(((IcmModeSetting)record).getIcmMode());
    }
}
