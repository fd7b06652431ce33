/*
 * Sets the text-clipped flag from a TimestampRecord. The flag is true only when the timestamp,
 * read as an unsigned 32-bit value, is zero.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.ElementRenderer;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.TimestampRecord;

public class SetClipFlagRecord extends ElementRenderer {
    @Override
    public void process(Record record, Graphics g, WmfDeviceContext deviceContext) {
        deviceContext.setTextClipped((((TimestampRecord) record).getTimestamp() & 0xffffffffL) == 0);
    }
}
