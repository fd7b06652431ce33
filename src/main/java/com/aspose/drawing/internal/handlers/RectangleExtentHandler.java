package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.SizePairRecord;

public class RectangleExtentHandler extends RecordHandler {
    @Override
    public RectangleSlot handle(Record record, Graphics graphics, WmfDeviceContext context) {
        SizePairRecord sizePairRecord = (SizePairRecord) record;
        Rectangle viewport = context.getViewport();
        // Vertical sets the width and horizontal the height; the viewport's location is kept.
        viewport.setWidth(sizePairRecord.getVertical());
        viewport.setHeight(sizePairRecord.getHorizontal());
        // The resized viewport rectangle is stored as the window, not back as the viewport.
        context.setWindow(viewport);
        return RectangleSlot.empty();
    }
}
