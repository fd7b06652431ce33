/*
 * Feeds ARGB integer pixels to the shared RasterCodec conversion as four bytes each. It only
 * becomes active for streams that StreamHelper reports as having transparency.
 */
package com.aspose.drawing.internal.colorconversion;

import com.aspose.drawing.internal.imaging2.ColorModel;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.geometry2.StreamHelper;
import com.aspose.drawing.system.io.Stream;

public class ArgbRasterCodec extends RasterCodec {
    public ArgbRasterCodec(Stream stream, RenderContext settings, RectangleInt rectangle, boolean enabled) {
        super(stream, settings, rectangle, enabled);
    }

    @Override
    protected ColorModel getFormat() {
        return ColorModel.bgra32();
    }

    @Override
    protected byte[] packRows(int[] pixels, int start, int length, byte[] target) {
        // Iterate through the pixels.
        int offset = 0;
        // Bytes are written from index 0 of target whatever start is, so target needs at least
        // length * 4 bytes; pixel 0x80FF4010 becomes 0x80, 0xFF, 0x40, 0x10.
        for (int index = start; index < start + length; index++) {
            // Get the ARGB color components.
            int pixel = pixels[index];
            int alpha = (pixel >> 24) & 0xFF;
            int r = (pixel >> 16) & 0xFF;
            int g = (pixel >> 8) & 0xFF;
            int b = pixel & 0xFF;

            // Write the color component.
            target[offset++] = (byte) alpha;
            target[offset++] = (byte) r;
            target[offset++] = (byte) g;
            target[offset++] = (byte) b;
        }

        return target;
    }

    @Override
    protected boolean isSupportedStream(Stream stream) {
        // A false result leaves RasterCodec inactive: no converter is created and isEnabled
        // returns false.
        return StreamHelper.hasTransparency(stream);
    }
}
