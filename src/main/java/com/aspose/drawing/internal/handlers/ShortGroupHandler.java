package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.ShortGroupRecord;

/// <summary>
/// Returns a rectangle built from the record's four edge values.
/// </summary>
public class ShortGroupHandler extends RecordHandler {
    /// <summary>
    /// handle record
    /// </summary>
    /// <param name="record">record for process</param>
    /// <param name="sketch">sketch</param>
    /// <param name="deviceContext">device context</param>
    /// <returns>RectangleSlot</returns>
    @Override
    public RectangleSlot handle(Record record, Graphics sketch, WmfDeviceContext deviceContext) {
        ShortGroupRecord shortGroupRecord = (ShortGroupRecord) record;
        // The edges are passed to fromLTRB without checking right against left or bottom against
        // top.
        return RectangleSlot.fromLTRB(shortGroupRecord.getLeft(), shortGroupRecord.getTop(), shortGroupRecord.getRight(), shortGroupRecord.getBottom());
    }
}
