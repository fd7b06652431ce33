/*
 * Converts each block of pixels into the destination format of a PixelConverter and hands the
 * result, with the same rectangle and points, to the next renderer. drawImageWithOptions drops its
 * render context, so both entry points behave the same.
 */
package com.aspose.drawing.internal.pngread;

import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.pixelconvert.PixelConverter;

public class ConvertingWriter implements ImageRenderer {
    private final PixelConverter converter;
    private final ImageRenderer next;

    public ConvertingWriter(PixelConverter converter, ImageRenderer next) {
        this.converter = converter;
        this.next = next;
    }

    @Override
    public void drawImage(RectangleInt rect, byte[] data, IntPoint startPoint, IntPoint endPoint) {
        // Size is the destination row length, rounded up to whole bytes, times the rect height. For
        // example, 32 bits over 10 by 2 pixels gives 80 bytes.
        byte[] converted = new byte[((converter.getDstPalette().getBitsPerPixel() * rect.getWidth() + 7) / 8) * rect.getHeight()];
        // Both offsets are 0, so the converter reads data from its start and fills converted from
        // its start.
        converter.convert(rect, data, 0, converted, 0);

        next.drawImage(rect, converted, startPoint, endPoint);
    }

    @Override
    public void drawImageWithOptions(RectangleInt rect, byte[] data, IntPoint startPoint, IntPoint endPoint,
            RenderContext context) {
        drawImage(rect, data, startPoint, endPoint);
    }
}
