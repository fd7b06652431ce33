/*
 * Draws an image record through drawRaster. The record's fields give the source and destination
 * rectangles, and its consistency flag chooses the source bitmap and is also the flag drawRaster
 * receives.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.bmp2.IconImage;
import com.aspose.drawing.internal.records3.CompoundRecord;
import com.aspose.drawing.internal.records3.Record;

public class DrawImageRecord extends BitmapFillBase {
    @Override
    public void drawRecord(Record record, Graphics g, WmfDeviceContext deviceContext) {
        CompoundRecord r = (CompoundRecord) record;
        // Revision is the width and minor the height, shared by source and destination.
        Rectangle srcRect = new Rectangle(r.getCount(), r.getFlags(), r.getRevision(), r.getMinor());
        Rectangle destRect = new Rectangle(r.getChecksum(), r.getRecordLength(), r.getRevision(), r.getMinor());
        drawRaster(r.currentPosition(), createSourceBitmap(r.isConsistent(), r.getTarget(), deviceContext), srcRect, destRect, r.isConsistent(), g, deviceContext);
    }

    private Bitmap createSourceBitmap(boolean optimized, IconImage icon, WmfDeviceContext deviceContext) {
        // When the flag is set, the record's own icon image is the source. Otherwise the device
        // context's current bitmap is redrawn into a new bitmap of the context's source width and
        // height.
        if (optimized) {
            return icon.toBitmap();
        } else {
            Bitmap bmp = new Bitmap(deviceContext.getSourceWidth(), deviceContext.getSourceHeight());
            Graphics w = Graphics.fromImage(bmp);
            // The temporary Graphics is disposed in finally even if drawImage throws, and only the
            // new bitmap leaves this method.
            try {
                w.setPixelOffsetMode(1);
                w.setInterpolationMode(7);
                w.drawImage(deviceContext.getBitmap(), new Rectangle(0, 0, deviceContext.getSourceWidth(), deviceContext.getSourceHeight()));
            } finally {
                if (w != null) {
                    w.dispose();
                }
            }
            return bmp;
        }
    }
}
