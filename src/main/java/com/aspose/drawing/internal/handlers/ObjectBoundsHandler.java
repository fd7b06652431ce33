package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.bmp2.RegionData2;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.TimeoutRecord;

/// <summary>
/// Returns the bounds of the region object referenced by the record's index.
/// </summary>
public class ObjectBoundsHandler extends RecordHandler {
    /// <summary>
    /// handle record
    /// </summary>
    /// <param name="record">record for process</param>
    /// <param name="sketch">sketch</param>
    /// <param name="deviceContext">device context</param>
    /// <returns>RectangleSlot</returns>
    @Override
    public RectangleSlot handle(Record record, Graphics sketch, WmfDeviceContext deviceContext) {
        TimeoutRecord timeoutRecord = (TimeoutRecord) record;
        // Masking with 0xffff treats the index as unsigned 16-bit. A value of -1 becomes 65535,
        // which this bound check rejects instead of indexing with a negative number.
        if ((timeoutRecord.getTimeout() & 0xffff) >= deviceContext.getObjectTable().length) {
            return RectangleSlot.empty();
        }

        // An object table entry that is not a region makes safeCast yield null. That gives an
        // empty slot rather than an error.
        RegionData2 region = TypeHelper.safeCast(deviceContext.getObjectTable()[timeoutRecord.getTimeout() & 0xffff], RegionData2.class);
        if (region != null) {
            return new RectangleSlot(region.getBounds().toRectangle());
        }

        return RectangleSlot.empty();
    }

}
