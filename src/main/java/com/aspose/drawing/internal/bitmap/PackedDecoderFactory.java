/*
 * Chooses the concrete PackedBitmapDecoder for a header. It accepts uncompressed, RLE, code 3, or
 * bit-mask headers and throws NotSupportedException for anything else. It then picks an
 * implementation by bits per pixel, passing the palette only to the 8, 4 and 1 bit indexed ones.
 */
package com.aspose.drawing.internal.bitmap;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.pixelwriters.Bgr24Writer;
import com.aspose.drawing.internal.pixelwriters.Bgr32Writer;
import com.aspose.drawing.internal.pixelwriters.Indexed1BppWriter;
import com.aspose.drawing.internal.pixelwriters.Indexed4BppWriter;
import com.aspose.drawing.internal.pixelwriters.Indexed8BppWriter;
import com.aspose.drawing.internal.pixelwriters.Rgb555Writer;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.uri.StringFormatter;

public final class PackedDecoderFactory {

    private PackedDecoderFactory() {
        // utility class
    }

    /**
     * Unlike the check in BitmapDecoderFactory, RLE acceptance here goes through isRleCompressed
     * rather than fixed codes.
     */
    public static PackedBitmapDecoder create(OffsetStream stream, BitmapFile rawDib, ColorPalette2 palette) {
        long compression = rawDib.getCompression();
        if (compression != 0L
                && !rawDib.isRleCompressed()
                && compression != 3L
                && !rawDib.hasBitMasks()) {
            throw new NotSupportedException("Compression other than RGB, RLE4, Bitfields, RLE8 and DXT1 currently is not supported at the moment.");
        }

        PackedBitmapDecoder decoder;
        // 16-bit data always gets the 555 implementation. Bit counts other than 32, 24, 16, 8, 4
        // and 1 throw NotSupportedException naming the count.
        switch (rawDib.getBitsPerPixel()) {
            case 32:
                decoder = new Bgr32Writer(rawDib, stream);
                break;
            case 24:
                decoder = new Bgr24Writer(rawDib, stream);
                break;
            case 16:
                decoder = new Rgb555Writer(rawDib, stream);
                break;
            case 8:
                decoder = new Indexed8BppWriter(rawDib, stream, palette);
                break;
            case 4:
                decoder = new Indexed4BppWriter(rawDib, stream, palette);
                break;
            case 1:
                decoder = new Indexed1BppWriter(rawDib, stream, palette);
                break;
            default:
                throw new NotSupportedException(StringFormatter.format("The requested {0} bits count is not supported.", new Object[]{rawDib.getBitsPerPixel()}));
        }

        return decoder;
    }
}
