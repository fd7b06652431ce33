package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.ShortQuadRecord;

public class BrushSetHandler extends RecordHandler {
    @Override
    public RectangleSlot handle(Record record, Graphics graphics, WmfDeviceContext wmfDeviceContext) {
        ShortQuadRecord clipRecord = (ShortQuadRecord) record;
        // The record rectangle is read as left, top, right, bottom. It is combined with the
        // current rectangle by the inherited intersect, and the result replaces it.
        wmfDeviceContext.setClipBox(intersect(Rectangle.fromLTRB(clipRecord.getLeft(), clipRecord.getTop(), clipRecord.getRight(), clipRecord.getBottom()), wmfDeviceContext.getClipBox()));
        return RectangleSlot.empty();
    }
}
