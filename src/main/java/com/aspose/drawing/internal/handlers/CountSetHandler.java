/*
 * Copies the font-size record's font size into the context as its background mode and returns an
 * empty slot. The text-bounds code reads that mode through bit masks to align text.
 */
package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.FontSizeRecord;
import com.aspose.drawing.internal.records3.Record;

public class CountSetHandler extends RecordHandler {
    @Override
    public RectangleSlot handle(Record record, Graphics graphics, WmfDeviceContext context) {
        FontSizeRecord fontSizeRecord = (FontSizeRecord) record;
        // The value is stored as it comes from the record; the text-bounds code applies the masks
        // later.
        context.setBackgroundMode(fontSizeRecord.getFontSize());
        return RectangleSlot.empty();
    }
}
