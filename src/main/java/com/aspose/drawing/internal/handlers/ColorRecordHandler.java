package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.ColorRecord;
import com.aspose.drawing.internal.records3.Record;

/// <summary>
/// Returns a rectangle built from the record's four values.
/// </summary>
public class ColorRecordHandler extends RecordHandler {
    /// <summary>
    /// handle record
    /// </summary>
    /// <param name="record">record for process</param>
    /// <param name="sketch">sketch</param>
    /// <param name="deviceContext">device context</param>
    /// <returns>RectangleSlot</returns>
    @Override
    public RectangleSlot handle(Record record, Graphics sketch, WmfDeviceContext deviceContext) {
        ColorRecord colorRecord = (ColorRecord) record;
        // fromLTRB receives the left, top, right and bottom edges in that order. The context is
        // not touched.
        return RectangleSlot.fromLTRB(colorRecord.getLeft(), colorRecord.getTop(), colorRecord.getRight(), colorRecord.getBottom());
    }
}
