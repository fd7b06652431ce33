/*
 * Chooses the renderer that widens 1, 2 or 4-bit samples to one byte each, or narrows 16-bit ones,
 * chained to next. raw reaches only the unpackers.
 */
package com.aspose.drawing.internal.unpack;

import com.aspose.drawing.internal.imaging2.ImageRenderer;

public final class DecoderFactory {
    private DecoderFactory() {
    }

    public static ImageRenderer create(int bitDepth, boolean raw, ImageRenderer next) {
        ImageRenderer decoder = null;

        switch (bitDepth) {
            case 1:
                decoder = new Unpack1Bit(raw, next);
                break;
            case 2:
                decoder = new Unpack2Bit(raw, next);
                break;
            case 4:
                decoder = new Unpack4Bit(raw, next);
                break;
            case 16:
                decoder = new Depth16To8(next);
                break;
        }

        // Any other depth, including 8, returns null.
        return decoder;
    }
}
