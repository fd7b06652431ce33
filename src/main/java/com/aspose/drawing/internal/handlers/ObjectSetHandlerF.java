/*
 * Stores a key record's key in the context's objects and returns an empty slot. The record only
 * adds an object entry and contributes no bounds.
 */
package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.KeyRecord;
import com.aspose.drawing.internal.records3.Record;

public class ObjectSetHandlerF extends RecordHandler {
    @Override
    public RectangleSlot handle(Record record, Graphics graphics, WmfDeviceContext context) {
        KeyRecord keyRecord = (KeyRecord) record;
        // The explicit Object cast selects the Object form of addObject. If getKey returns a
        // primitive, the cast boxes it before it is stored.
        context.addObject((Object) keyRecord.getKey());
        return RectangleSlot.empty();
    }
}
