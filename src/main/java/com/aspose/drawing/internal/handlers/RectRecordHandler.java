package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.RectRecord;

/// <summary>
/// Returns a rectangle built from the record's edges.
/// </summary>
public class RectRecordHandler extends RecordHandler {
    /// <summary>
    /// handle record
    /// </summary>
    /// <param name="record">record for process</param>
    /// <param name="sketch">sketch</param>
    /// <param name="deviceContext">device context</param>
    /// <returns>RectangleSlot</returns>
    @Override
    public RectangleSlot handle(Record record, Graphics sketch, WmfDeviceContext deviceContext) {
        RectRecord rectRecord = (RectRecord) record;
        // fromLTRB receives getBottom as left, getRight as top, getTop as right and getLeft as
        // bottom. That order decides the resulting rectangle, so change both sides together.
        return RectangleSlot.fromLTRB(rectRecord.getBottom(), rectRecord.getRight(), rectRecord.getTop(), rectRecord.getLeft());
    }
}
