package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Point;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.GridRecord;
import com.aspose.drawing.internal.records3.Record;

/// <summary>
/// Sets the device context origin from the record's point.
/// </summary>
public class GridOriginHandler extends RecordHandler {
    /// <summary>
    /// handle record
    /// </summary>
    /// <param name="record">record for process</param>
    /// <param name="sketch">sketch</param>
    /// <param name="deviceContext">device context</param>
    /// <returns>RectangleSlot</returns>
    @Override
    public RectangleSlot handle(Record record, Graphics sketch, WmfDeviceContext deviceContext) {
        GridRecord gridRecord = (GridRecord) record;
        // The origin is replaced outright, not offset from its previous value.
        deviceContext.setOrigin(new Point(gridRecord.getX(), gridRecord.getY()));

        // The record only changes context state and adds no bounds.
        return RectangleSlot.empty();
    }
}
