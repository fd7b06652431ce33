/*
 * Draws one pixel of a four-pixel 32 bpp ARGB strip into a one-pixel white target through
 * BitmapPainter.drawRaster, with a WmfDeviceContext holding the target. It then checks that only
 * the chosen source column lands there.
 */
package com.aspose.drawing.internal.render;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Color;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.imaging.PixelFormat;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import org.junit.jupiter.api.Test;

/**
 * A raster operation computed per pixel reads only the source rectangle of a 32 bpp ARGB image.
 */
class BitmapFillBaseTest {
    @Test
    void onlyTheSourceRectangleOfA32bppImageIsDrawn() {
        Bitmap source = new Bitmap(4, 1, PixelFormat.Format32bppArgb);
        source.setPixel(0, 0, Color.getRed());
        source.setPixel(1, 0, Color.getLime());
        source.setPixel(2, 0, Color.getBlue());
        source.setPixel(3, 0, Color.getBlack());
        Bitmap target = new Bitmap(1, 1, PixelFormat.Format32bppArgb);
        target.setPixel(0, 0, Color.getWhite());
        WmfDeviceContext context = new WmfDeviceContext(true);
        context.setBitmap(target);
        // This Graphics draws on its own bitmap; the assertion reads the target held by the
        // context.
        Graphics g = Graphics.fromImage(new Bitmap(1, 1, PixelFormat.Format32bppArgb));

        // SRCAND over a white destination leaves the source color.
        new BitmapPainter().drawRaster(0x008800C6L, source, new Rectangle(2, 0, 1, 1), new Rectangle(0, 0, 1, 1), true, g, context);

        // Column 2 of the source is blue, while its neighbours are lime and black.
        assertEquals(Color.getBlue().toArgb(), target.getPixel(0, 0).toArgb());
    }
}
