package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.BoundsRecord;
import com.aspose.drawing.internal.records3.Record;

/// <summary>
/// Offsets the rectangle returned by getClipBox2 by the record's values.
/// </summary>
public class ClipBoxOffsetHandler extends RecordHandler {
    /// <summary>
    /// handle record
    /// </summary>
    /// <param name="record">record for process</param>
    /// <param name="sketch">sketch</param>
    /// <param name="deviceContext">device context</param>
    /// <returns>RectangleSlot</returns>
    @Override
    public RectangleSlot handle(Record record, Graphics sketch, WmfDeviceContext deviceContext) {
        BoundsRecord boundsRecord = (BoundsRecord) record;
        // The rectangle is moved in place with no set call afterwards, so the effect depends on
        // getClipBox2 returning the context's own rectangle.
        deviceContext.getClipBox2().offset(boundsRecord.getXOffset(), boundsRecord.getYOffset());

        return RectangleSlot.empty();
    }
}
