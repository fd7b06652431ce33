/*
 * Accepts a data record and does nothing with it. The cast is the only step, so a record of
 * another type fails with ClassCastException.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.ElementRenderer;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.DataRecord;
import com.aspose.drawing.internal.records3.Record;

public class IgnoredRecord extends ElementRenderer {
    @Override
    public void process(Record record, Graphics g, WmfDeviceContext deviceContext) {
        DataRecord r = (DataRecord) record;
    }
}
