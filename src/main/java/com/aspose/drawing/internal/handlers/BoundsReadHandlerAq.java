package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.IndexedRecord;
import com.aspose.drawing.internal.records3.Record;

public class BoundsReadHandlerAq extends RecordHandler {
    @Override
    public RectangleSlot handle(Record record, Graphics graphics, WmfDeviceContext context) {
        IndexedRecord indexedRecord = (IndexedRecord) record;
        // Same field order as the linked record: checksum, record length, mode, level; no context
        // state is read or changed.
        return new RectangleSlot(indexedRecord.getChecksum(), indexedRecord.getRecordLength(), indexedRecord.getMode(), indexedRecord.getLevel());
    }
}
