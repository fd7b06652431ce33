/*
 * Sets the context's two offsets from a span record and returns an empty slot, because the record
 * changes only state and draws nothing.
 */
package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.SpanRecord;

public class FontSetHandler extends RecordHandler {
    @Override
    public RectangleSlot handle(Record record, Graphics graphics, WmfDeviceContext context) {
        SpanRecord offsetRecord = (SpanRecord) record;
        // The span's first value becomes the X offset and its count becomes the Y offset. Swapping
        // these two calls would move the origin along the wrong axes.
        context.setOffsetX(offsetRecord.getFirst());
        context.setOffsetY(offsetRecord.getCount());
        return RectangleSlot.empty();
    }
}
