package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.LinkedRecord;
import com.aspose.drawing.internal.records3.Record;

public class BoundsReadHandlerAp extends RecordHandler {
    @Override
    public RectangleSlot handle(Record record, Graphics graphics, WmfDeviceContext context) {
        LinkedRecord linkedRecord = (LinkedRecord) record;
        // Builds the slot straight from checksum, record length, mode and level in that order; the
        // context is untouched.
        return new RectangleSlot(linkedRecord.getChecksum(), linkedRecord.getRecordLength(), linkedRecord.getMode(), linkedRecord.getLevel());
    }
}
