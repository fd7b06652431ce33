/*
 * Copies the option of a FlagSetting record into the context's layout flags. The value is not
 * changed and the mapping matrix is not updated.
 */
package com.aspose.drawing.internal.recordhandlers;

import com.aspose.drawing.internal.metafile.FlagSetting;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.operators2.ProtectedRecordPlayer;

public class SetBrushOrgRecordHandler extends ProtectedRecordPlayer {
    @Override
    protected void invokeSafely(MetaRecord record, MetafileContext context) {
        // Any record that is not a FlagSetting raises ClassCastException at this cast.
        context.setLayoutFlags(((FlagSetting)record).getOption());
    }
}
