package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.Record;

/// <summary>
/// Handler that contributes no bounds.
/// </summary>
public class EmptyHandlerW extends RecordHandler {
    /// <summary>
    /// handle record
    /// </summary>
    /// <param name="record">record for process</param>
    /// <param name="sketch">sketch</param>
    /// <param name="deviceContext">device context</param>
    /// <returns>RectangleSlot</returns>
    @Override
    public RectangleSlot handle(Record record, Graphics sketch, WmfDeviceContext deviceContext) {
        // Returns an empty slot without touching the context. The registry entry keeps getHandler
        // from returning null for this key.
        return RectangleSlot.empty();
    }
}
