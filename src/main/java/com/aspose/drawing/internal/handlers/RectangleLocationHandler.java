/*
 * Moves a rectangle to the location given by an offset-pair record and stores it as the context's
 * viewport, then returns an empty slot. The size comes from the context's second clip box and is
 * kept as it is.
 */
package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Point;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.OffsetPairRecord;
import com.aspose.drawing.internal.records3.Record;

public class RectangleLocationHandler extends RecordHandler {
    @Override
    public RectangleSlot handle(Record record, Graphics graphics, WmfDeviceContext context) {
        OffsetPairRecord viewportOriginRecord = (OffsetPairRecord) record;
        Rectangle rect = context.getClipBox2();
        // The axes cross over: offsetY becomes the point's X and offsetX becomes its Y. For
        // example, offsetX 10 and offsetY 20 give location (20, 10).
        rect.setLocation(new Point(viewportOriginRecord.getOffsetY(), viewportOriginRecord.getOffsetX()));
        // The result is stored as the viewport, not as a clip box, so only the viewport changes
        // here.
        context.setViewport(rect);
        return RectangleSlot.empty();
    }
}
