/*
 * Copies the font-size field of a FontSizeRecord into the device context's background mode;
 * nothing is drawn and the Graphics argument is unused.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.ElementRenderer;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.FontSizeRecord;
import com.aspose.drawing.internal.records3.Record;

public class SetBkColorRecord extends ElementRenderer {
    @Override
    public void process(Record record, Graphics g, WmfDeviceContext deviceContext) {
        deviceContext.setBackgroundMode(((FontSizeRecord) record).getFontSize());
    }
}
