package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.ScaleRecord;

/// <summary>
/// Offsets the viewport by the record's values.
/// </summary>
public class ViewportOffsetHandler extends RecordHandler {
    @Override
    public RectangleSlot handle(Record record, Graphics sketch, WmfDeviceContext deviceContext) {
        ScaleRecord scaleRecord = (ScaleRecord) record;
        // The viewport is only moved in place, never scaled, despite the record type.
        deviceContext.getViewport().offset(scaleRecord.getXOffset(), scaleRecord.getYOffset());

        return RectangleSlot.empty();
    }
}
