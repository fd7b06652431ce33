/*
 * Chooses the concrete BitmapDecoder for a header. It first rejects compression codes other than 0
 * to 3 unless the header has bit masks. It then picks a reader by bits per pixel, giving the
 * palette only to the 8, 4 and 1 bit indexed readers.
 */
package com.aspose.drawing.internal.bitmap;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.pixelreaders.Bgr24Reader;
import com.aspose.drawing.internal.pixelreaders.Bgr32Reader;
import com.aspose.drawing.internal.pixelreaders.Indexed1BppReader;
import com.aspose.drawing.internal.pixelreaders.Indexed4BppReader;
import com.aspose.drawing.internal.pixelreaders.Indexed8BppReader;
import com.aspose.drawing.internal.pixelreaders.Rgb16Reader;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.uri.StringFormatter;

public final class BitmapDecoderFactory {

    private BitmapDecoderFactory() {
        // utility class
    }

    /**
     * Codes 0 to 3 pass the check as they are. Any other code needs bit masks in the header, and
     * otherwise NotSupportedException is thrown before any reader is built.
     */
    public static BitmapDecoder create(OffsetStream stream, BitmapFile rawDib, ColorPalette2 palette, RenderContext bufferPool) {
        long compression = rawDib.getCompression();
        if (compression != 0L && compression != 3L
                && compression != 1L && 
                compression != 2L && !rawDib.hasBitMasks()) {
            throw new NotSupportedException("Compression other than RGB or Bitfields or RLE8 or DXT1 currently is not supported.");
        }

        BitmapDecoder decoder;
        // Only 32, 24, 16, 8, 4 and 1 bits are accepted; any other count throws
        // NotSupportedException naming it.
        switch (rawDib.getBitsPerPixel()) {
            case 32:
                decoder = new Bgr32Reader(rawDib, stream, bufferPool);
                break;
            case 24:
                decoder = new Bgr24Reader(rawDib, stream, bufferPool);
                break;
            case 16:
                decoder = new Rgb16Reader(rawDib, stream, bufferPool);
                break;
            case 8:
                decoder = new Indexed8BppReader(rawDib, stream, palette, bufferPool);
                break;
            case 4:
                decoder = new Indexed4BppReader(rawDib, stream, palette, bufferPool);
                break;
            case 1:
                decoder = new Indexed1BppReader(rawDib, stream, palette, bufferPool);
                break;
            default:
                throw new NotSupportedException(StringFormatter.format("The requested {0} bits count is not supported.", new Object[]{rawDib.getBitsPerPixel()}));
        }

        return decoder;
    }
}
