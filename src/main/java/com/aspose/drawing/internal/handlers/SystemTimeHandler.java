package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.SystemTimeRecord;

/// <summary>
/// Returns a rectangle built from the record's four values.
/// </summary>
public class SystemTimeHandler extends RecordHandler {
    /// <summary>
    /// handle record
    /// </summary>
    /// <param name="record">record for process</param>
    /// <param name="sketch">sketch</param>
    /// <param name="deviceContext">device context</param>
    /// <returns>RectangleSlot</returns>
    @Override
    public RectangleSlot handle(Record record, Graphics sketch, WmfDeviceContext deviceContext) {
        SystemTimeRecord systemTimeRecord = (SystemTimeRecord) record;
        // The four values go to the RectangleSlot constructor in the order x, y, width, height.
        // The context is not touched.
        return new RectangleSlot(systemTimeRecord.getX(), systemTimeRecord.getY(), systemTimeRecord.getWidth(), systemTimeRecord.getHeight());
    }
}
