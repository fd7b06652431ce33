/*
 * Sets the viewport extent from an IndexPairRecord, taking the second value as the width and the
 * first as the height; for example, first 300 and second 400 give a 400 by 300 extent.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Size;
import com.aspose.drawing.internal.blend2.ElementRenderer;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.IndexPairRecord;
import com.aspose.drawing.internal.records3.Record;

public class SetWindowExtRecord extends ElementRenderer {
    @Override
    public void process(Record record, Graphics g, WmfDeviceContext deviceContext) {

        IndexPairRecord p = (IndexPairRecord) record;
        deviceContext.setViewportExtent(new Size(p.getSecond(), p.getFirst()));
    }
}
