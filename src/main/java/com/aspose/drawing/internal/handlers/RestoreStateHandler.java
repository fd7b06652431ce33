package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.FlagsRecord;

/// <summary>
/// Restore State handler.
/// </summary>
public class RestoreStateHandler extends RecordHandler {
    /// <summary>
    /// handle record
    /// </summary>
    /// <param name="record">record for process</param>
    /// <param name="sketch">sketch</param>
    /// <param name="deviceContext">device context</param>
    /// <returns>RectangleSlot</returns>
    @Override
    public RectangleSlot handle(Record record, Graphics sketch, WmfDeviceContext deviceContext) {
        // The flags are passed through unchanged, and restoreState decides which saved state they
        // select. This pairs with SaveStateHandler and adds no bounds.
        deviceContext.restoreState(((FlagsRecord) record).getFlags());
        return RectangleSlot.empty();
    }
}
