package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.RangeRecord;
import com.aspose.drawing.internal.records3.Record;

/// <summary>
/// Offsets the clip box by the record's values.
/// </summary>
public class RangeOffsetHandler extends RecordHandler {
    /// <summary>
    /// handle record
    /// </summary>
    /// <param name="record">record for process</param>
    /// <param name="sketch">sketch</param>
    /// <param name="deviceContext">device context</param>
    /// <returns>RectangleSlot</returns>
    @Override
    public RectangleSlot handle(Record record, Graphics sketch, WmfDeviceContext deviceContext) {
        RangeRecord rangeRecord = (RangeRecord) record;
        // For example, a box at (10, 20) with x offset 5 and y offset -3 moves to (15, 17).
        Rectangle rect = deviceContext.getClipBox();
        rect.offset(rangeRecord.getXOffset(), rangeRecord.getYOffset());
        // Writing the moved rectangle back makes the change independent of whether getClipBox
        // returned the stored instance.
        deviceContext.setClipBox(rect);
        return RectangleSlot.empty();
    }
}
