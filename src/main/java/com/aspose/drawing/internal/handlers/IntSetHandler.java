/*
 * Copies a style record's style value into the context's text spacing and returns an empty slot.
 * The record changes only this one piece of state and yields no bounds.
 */
package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.StyleRecord;

public class IntSetHandler extends RecordHandler {
    @Override
    public RectangleSlot handle(Record record, Graphics graphics, WmfDeviceContext context) {
        StyleRecord handleRecord = (StyleRecord) record;
        // The value is passed through unchanged, with no cast or masking, unlike the alpha
        // record's handler.
        context.setTextSpacing(handleRecord.getStyle());
        return RectangleSlot.empty();
    }
}
