package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.OffsetRecord;
import com.aspose.drawing.internal.records3.Record;

/// <summary>
/// Selects the object referenced by the record.
/// </summary>
public class SelectObjectHandler extends RecordHandler {
    /// <summary>
    /// handle record
    /// </summary>
    /// <param name="record">record for process</param>
    /// <param name="sketch">sketch</param>
    /// <param name="deviceContext">device context</param>
    /// <returns>RectangleSlot</returns>
    @Override
    public RectangleSlot handle(Record record, Graphics sketch, WmfDeviceContext deviceContext) {
        // Only getObjectIndex is used as the object reference, and selectObject decides what
        // selecting it changes. No bounds come from this record.
        deviceContext.selectObject(((OffsetRecord) record).getObjectIndex());
        return RectangleSlot.empty();
    }
}
