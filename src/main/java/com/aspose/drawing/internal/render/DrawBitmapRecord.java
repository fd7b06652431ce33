package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.bmp2.DibImage;
import com.aspose.drawing.internal.records3.MatrixRecord;
import com.aspose.drawing.internal.records3.Record;

public class DrawBitmapRecord extends RasterOpPainter {
    @Override
    public void drawRecord(Record record, Graphics g, WmfDeviceContext deviceContext) {
        MatrixRecord r = (MatrixRecord) record;
        DibImage bitmap = r.getStyle();
        // Each field is masked to an unsigned 16-bit value, so a stored -1 becomes 65535 rather
        // than a negative position or size.
        Rectangle srcRect = new Rectangle(r.getM22() & 0xffff, r.getM21() & 0xffff, r.getM31() & 0xffff, r.getM23() & 0xffff);
        // The bitmap is converted with the device context's current palette, and the destination
        // point is read as signed 16-bit values.
        g.drawImage(bitmap.toBitmap(deviceContext.getPalette()), (short) r.getM33(), (short) r.getM32(), srcRect, 2);
    }
}
