package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.ListRecord;
import com.aspose.drawing.internal.records3.Record;

public class BoundsReadHandlerL extends RecordHandler {
    @Override
    public RectangleSlot handle(Record record, Graphics graphics, WmfDeviceContext context) {
        ListRecord listRecord = (ListRecord) record;
        // The slot takes checksum, record length, revision and minor in order; the context is
        // neither read nor changed.
        return new RectangleSlot(listRecord.getChecksum(), listRecord.getRecordLength(), listRecord.getRevision(), listRecord.getMinor());
    }
}
