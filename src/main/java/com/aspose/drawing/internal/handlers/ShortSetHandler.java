/*
 * Copies an alpha record's alpha into the context's text spacing, narrowed to a short, and returns
 * an empty slot because nothing is drawn.
 */
package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.AlphaRecord;
import com.aspose.drawing.internal.records3.Record;

public class ShortSetHandler extends RecordHandler {
    @Override
    public RectangleSlot handle(Record record, Graphics graphics, WmfDeviceContext context) {
        AlphaRecord alphaRecord = (AlphaRecord) record;
        // If getAlpha returns a wider integer type, the short cast keeps only its low 16 bits, so
        // 65535 becomes -1 and 70000 becomes 4464.
        context.setTextSpacing((short) alphaRecord.getAlpha());
        return RectangleSlot.empty();
    }
}
