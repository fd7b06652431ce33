/*
 * Removes an object from the context, using the integer record's value as the key, and returns an
 * empty slot. Nothing is drawn and no bounds are produced.
 */
package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.IntRecord;
import com.aspose.drawing.internal.records3.Record;

public class MatrixSetHandler extends RecordHandler {
    @Override
    public RectangleSlot handle(Record record, Graphics graphics, WmfDeviceContext context) {
        IntRecord handleRecord = (IntRecord) record;
        // The value goes straight to deleteObject with no range check here. Whatever deleteObject
        // does with an unknown value decides the outcome.
        context.deleteObject(handleRecord.getValue());
        return RectangleSlot.empty();
    }
}
