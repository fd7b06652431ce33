package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.RotationRecord;

public class FloatSetHandler extends RecordHandler {
    @Override
    public RectangleSlot handle(Record record, Graphics graphics, WmfDeviceContext context) {
        RotationRecord gradientRecord = (RotationRecord) record;
        // The record's draw mode is stored as the raster operation; no drawing happens, so the
        // slot is empty.
        context.setRasterOp(gradientRecord.getDrawMode());
        return RectangleSlot.empty();
    }
}
