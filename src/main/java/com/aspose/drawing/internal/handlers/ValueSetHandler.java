/*
 * Stores a handle record's handle value as the context's map mode and returns an empty slot. The
 * record changes one piece of state and produces no bounds.
 */
package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.HandleRecord;
import com.aspose.drawing.internal.records3.Record;

public class ValueSetHandler extends RecordHandler {
    @Override
    public RectangleSlot handle(Record record, Graphics graphics, WmfDeviceContext context) {
        HandleRecord handleRecord = (HandleRecord) record;
        // The handle is passed through unchanged, with no masking or range check before
        // setMapMode.
        context.setMapMode(handleRecord.getHandle());
        return RectangleSlot.empty();
    }
}
