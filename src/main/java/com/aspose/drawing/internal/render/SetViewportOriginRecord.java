/*
 * Moves the device context's drawing offset. The SpanRecord's first value becomes the X offset and
 * its count becomes the Y offset.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.ElementRenderer;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.SpanRecord;

public class SetViewportOriginRecord extends ElementRenderer {
    @Override
    public void process(Record record, Graphics g, WmfDeviceContext deviceContext) {
        SpanRecord p = (SpanRecord) record;
        deviceContext.setOffsetX(p.getFirst());
        deviceContext.setOffsetY(p.getCount());
    }
}
