package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.CompoundRecord;
import com.aspose.drawing.internal.records3.Record;

public class BoundsReadHandlerC extends RecordHandler {
    @Override
    public RectangleSlot handle(Record record, Graphics graphics, WmfDeviceContext context) {
        CompoundRecord compoundRecord = (CompoundRecord) record;
        // The slot takes checksum, record length, revision and minor in that order; nothing in the
        // context changes.
        return new RectangleSlot(compoundRecord.getChecksum(), compoundRecord.getRecordLength(), compoundRecord.getRevision(), compoundRecord.getMinor());
    }
}
