/*
 * Sets the context's text-clipped flag from a timestamp record and returns an empty slot. The flag
 * is true only when the timestamp's low 32 bits are all zero.
 */
package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.TimestampRecord;

public class ZeroFlagHandler extends RecordHandler {
    @Override
    public RectangleSlot handle(Record record, Graphics graphics, WmfDeviceContext context) {
        TimestampRecord timestampRecord = (TimestampRecord) record;
        // Masking with 0xffffffffL reads the value as unsigned 32 bits. If it is a long,
        // 0x100000000L masks to 0 and sets the flag, while 1 clears it.
        context.setTextClipped((timestampRecord.getTimestamp() & 0xffffffffL) == 0L);
        return RectangleSlot.empty();
    }
}
