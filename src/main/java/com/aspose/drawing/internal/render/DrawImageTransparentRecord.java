/*
 * Draws an indexed record's pattern, converted with the device context's palette, through
 * drawRaster. Source and destination rectangles take their position and size from separate record
 * fields, and the flag passed to drawRaster is always true.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.IndexedRecord;
import com.aspose.drawing.internal.records3.Record;

public class DrawImageTransparentRecord extends BitmapFillBase {
    @Override
    public void drawRecord(Record record, Graphics g, WmfDeviceContext deviceContext) {
        IndexedRecord p = (IndexedRecord) record;
        Rectangle srcRect = new Rectangle(p.getCount(), p.getFlags(), p.getDepth(), p.getKind());
        Rectangle destRect = new Rectangle(p.getChecksum(), p.getRecordLength(), p.getMode(), p.getLevel());
        drawRaster(p.getCurrentCount(), p.getPattern().toBitmap(deviceContext.getPalette()), srcRect, destRect, true, g, deviceContext);
    }
}
