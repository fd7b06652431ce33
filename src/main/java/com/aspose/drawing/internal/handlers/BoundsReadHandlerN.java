package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.ExtendedListRecord;
import com.aspose.drawing.internal.records3.Record;

public class BoundsReadHandlerN extends RecordHandler {
    @Override
    public RectangleSlot handle(Record record, Graphics graphics, WmfDeviceContext context) {
        ExtendedListRecord extendedListRecord = (ExtendedListRecord) record;
        // The slot takes checksum, record length, patch and build, in that order; the context is
        // neither read nor changed.
        return new RectangleSlot(extendedListRecord.getChecksum(), extendedListRecord.getRecordLength(), extendedListRecord.getPatch(), extendedListRecord.getBuild());
    }
}
