package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.WidthHeightRecord;

public class StretchHandler extends RecordHandler {
    @Override
    public RectangleSlot handle(Record record, Graphics graphics, WmfDeviceContext wmfDeviceContext) {
        // The height field is paired with the current X and the width field with the current Y,
        // for both corners.
        WidthHeightRecord pointRecord = (WidthHeightRecord) record;
        // Bounds spanned by the current position and the record's point
        return new RectangleSlot(Rectangle.fromLTRB(Math.min(pointRecord.getHeight(), wmfDeviceContext.getOrigin().getX()), Math.min(pointRecord.getWidth(), wmfDeviceContext.getOrigin().getY()), Math.max(pointRecord.getHeight(), wmfDeviceContext.getOrigin().getX()), Math.max(pointRecord.getWidth(), wmfDeviceContext.getOrigin().getY())));
    }
}
