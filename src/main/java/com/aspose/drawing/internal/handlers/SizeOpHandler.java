/*
 * Builds a slot from a gradient record by passing end first, then start, with zero for the last
 * two arguments. The context is neither read nor changed.
 */
package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.GradientRecord;
import com.aspose.drawing.internal.records3.Record;

public class SizeOpHandler extends RecordHandler {
    @Override
    public RectangleSlot handle(Record record, Graphics graphics, WmfDeviceContext context) {
        GradientRecord gradientRecord = (GradientRecord) record;
        // The end and start are passed in that order, not start then end. Swapping them would
        // change the first two values of the slot.
        return new RectangleSlot(gradientRecord.getEnd(), gradientRecord.getStart(), 0, 0);
    }
}
