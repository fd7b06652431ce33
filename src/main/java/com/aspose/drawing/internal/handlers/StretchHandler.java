/*
 * Gives the bounds of the rectangle spanned by a record's point and the device context's origin
 * (its current position), without changing the context.
 */
package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.WidthHeightRecord;

public class StretchHandler extends RecordHandler {
    /**
     * Taking min and max per axis orders the corners whichever way the point lies: point (5, 30)
     * with origin (20, 10) gives left 5, top 10, right 20, bottom 30.
     */
    @Override
    public RectangleSlot handle(Record record, Graphics graphics, WmfDeviceContext wmfDeviceContext) {
        // The cast fails for any other record type, so only width-height records may be routed
        // here.
        WidthHeightRecord pointRecord = (WidthHeightRecord) record;
        // Bounds spanned by the current position and the record's point
        return new RectangleSlot(Rectangle.fromLTRB(Math.min(pointRecord.getX(), wmfDeviceContext.getOrigin().getX()), Math.min(pointRecord.getY(), wmfDeviceContext.getOrigin().getY()), Math.max(pointRecord.getX(), wmfDeviceContext.getOrigin().getX()), Math.max(pointRecord.getY(), wmfDeviceContext.getOrigin().getY())));
    }
}
