package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.bmp2.RegionData2;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.IndexRecord;
import com.aspose.drawing.internal.records3.Record;

/// <summary>
/// Sets the clip box to the bounds of the region object referenced by the record's index.
/// </summary>
public class IndexSelectHandler extends RecordHandler {
    /// <summary>
    /// handle record
    /// </summary>
    /// <param name="record">record for process</param>
    /// <param name="sketch">sketch</param>
    /// <param name="deviceContext">device context</param>
    /// <returns>RectangleSlot</returns>
    @Override
    public RectangleSlot handle(Record record, Graphics sketch, WmfDeviceContext deviceContext) {
        IndexRecord indexRecord = (IndexRecord) record;
        // The index is read as unsigned 16-bit through the 0xffff mask. Anything at or past the
        // table length leaves the clip box as it was.
        if ((indexRecord.getIndex() & 0xffff) < deviceContext.getObjectTable().length) {
            // An entry that is not a region makes safeCast yield null, which also leaves the clip
            // box unchanged.
            RegionData2 region = TypeHelper.safeCast(deviceContext.getObjectTable()[indexRecord.getIndex() & 0xffff], RegionData2.class);
            if (region != null) {
                deviceContext.setClipBox(region.getBounds().toRectangle());
            }
        }

        // This record only changes the clip box and never contributes bounds.
        return RectangleSlot.empty();
    }
}
