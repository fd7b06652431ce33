/*
 * Stores a HandleRecord's handle value as the device context's map mode. Nothing is drawn and the
 * Graphics argument is unused.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.ElementRenderer;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.HandleRecord;
import com.aspose.drawing.internal.records3.Record;

public class SetPolyFillModeRecord extends ElementRenderer {
    @Override
    public void process(Record record, Graphics g, WmfDeviceContext deviceContext) {
        deviceContext.setMapMode(((HandleRecord) record).getHandle());
    }
}
