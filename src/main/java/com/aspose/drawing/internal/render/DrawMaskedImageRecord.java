/*
 * Draws a linked record's image through drawRaster, with source and destination rectangles built
 * from separate record fields. The record's isOffsetInvalid flag goes both to the inherited
 * toBitmap, together with the record's palette, and to drawRaster.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.LinkedRecord;
import com.aspose.drawing.internal.records3.Record;

public class DrawMaskedImageRecord extends BitmapFillBase {
    @Override
    public void drawRecord(Record record, Graphics g, WmfDeviceContext deviceContext) {
        LinkedRecord r = (LinkedRecord) record;
        Rectangle srcRect = new Rectangle(r.getCount(), r.getFlags(), r.getStyle(), r.getFlags3());
        Rectangle destRect = new Rectangle(r.getChecksum(), r.getRecordLength(), r.getMode(), r.getLevel());
        drawRaster(r.getCurrentValue(), toBitmap(r.isOffsetInvalid(), r.getPalette(), deviceContext), srcRect, destRect, r.isOffsetInvalid(), g, deviceContext);
    }
}
