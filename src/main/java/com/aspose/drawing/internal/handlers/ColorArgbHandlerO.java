package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.QuadShortRecord;
import com.aspose.drawing.internal.records3.Record;

public class ColorArgbHandlerO extends RecordHandler {
    @Override
    public RectangleSlot handle(Record record, Graphics graphics, WmfDeviceContext context) {
        QuadShortRecord clipRecord = (QuadShortRecord) record;
        // Passes left, top, right and bottom to fromLTRB in that order; the context plays no
        // part.
        return RectangleSlot.fromLTRB(clipRecord.getLeft(), clipRecord.getTop(), clipRecord.getRight(), clipRecord.getBottom());
    }
}
