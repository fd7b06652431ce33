/*
 * Passes interleaved 3-byte pixels to a PixelWriter by packing each triple into an opaque 32-bit
 * ARGB value, optionally inverting every channel as 255 minus its value, and forwards the
 * rectangle and both points unchanged.
 */
package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;

public class PixelConverter implements ImageRenderer {
    private final PixelWriter target;
    private final boolean invert;


    public PixelConverter(PixelWriter target, boolean invert) {
        this.target = target;
        this.invert = invert;
    }

    @Override
    public void drawImage(RectangleInt rect, byte[] bytes, IntPoint p1, IntPoint p2) {
        // Data that does not split into whole triples is rejected before anything is written.
        if (bytes.length % 3 != 0) {
            throw new ArgumentException("Data must contain 3 bytes for each pixel.");
        }

        int[] pixels = new int[bytes.length / 3];
        int idx = 0;

        // Bytes 10, 20, 30 become 0xFF0A141E, or 0xFFF5EBE1 when inverted, because the channels
        // become 245, 235 and 225.
        if (invert) {
            int a = 255;
            for (int i = 0; i < bytes.length; i += 3) {
                int r = 255 - (bytes[i] & 0xff);
                int g = 255 - (bytes[i + 1] & 0xff);
                int b = 255 - (bytes[i + 2] & 0xff);
                pixels[idx++] = (a << 24) | (r << 16) | (g << 8) | b;
            }
        } else {
            for (int i = 0; i < bytes.length; i += 3) {
                int a = 255;
                int r = bytes[i] & 0xff;
                int g = bytes[i + 1] & 0xff;
                int b = bytes[i + 2] & 0xff;
                pixels[idx++] = (a << 24) | (r << 16) | (g << 8) | b;
            }
        }

        target.write(rect, pixels, p1, p2);
    }

    @Override
    public void drawImageWithOptions(RectangleInt rect, byte[] bytes, IntPoint p1, IntPoint p2, RenderContext context) {
        throw new NotImplementedException();
    }
}
