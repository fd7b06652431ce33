/*
 * Copies a LayerRecord's layer id into the device context's stretch mode. The record is only read,
 * and nothing is drawn.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.ElementRenderer;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.LayerRecord;
import com.aspose.drawing.internal.records3.Record;

public class SetTextColorRecord extends ElementRenderer {
    @Override
    public void process(Record record, Graphics g, WmfDeviceContext deviceContext) {
        deviceContext.setStretchMode(((LayerRecord) record).getLayerId());
    }
}
