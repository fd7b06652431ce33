/*
 * Writes a 1-bit-per-pixel image into a destination byte buffer of another pixel format, with bit
 * 0 giving a background color and bit 1 a foreground color. The constructor converts white and
 * black into the destination format; if both come out equal, it uses the palette's first and last
 * entries instead. It then precomputes output bytes: usually a 256-entry table with the packed
 * output of all 8 pixels of any source byte, and for cmyk/cmyka above 32 bits two whole-pixel
 * entries. writePackedPixels splices table bytes bit by bit into destination rows, or passes that
 * CMYK case to writeExpandedPixels.
 */
package com.aspose.drawing.internal.icons;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.geometry2.ColorUtils;
import com.aspose.drawing.internal.imaging2.ColorModel;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.pixelconvert.CmykToRgbConverter;
import com.aspose.drawing.internal.pixelconvert.ConverterRegistry;
import com.aspose.drawing.internal.pixelconvert.PixelConverter;
import com.aspose.drawing.internal.uri.MathUtil;

class IndexedPixelWriter {

    // Pre-computed output pixel bytes

    private final byte[][] palettes;

    /**
     * Source row length in pixels. The 1-bpp data is addressed as one continuous bit stream, so
     * each row advances the bit index by this many bits, with no row padding.
     */
    private final int width;
    private final int bitsPerPixel;

    private final byte[] pixelData;
    private final ImageCreateOptions source;
    /**
     * Destination row length in bytes, taken from source.getDepth(); rows advance by it and
     * writeExpandedPixels derives its row padding from it.
     */
    private final int stride;

    // Masks selecting each bit of a 1-bpp source byte

    private static final byte[] bitMasks = {1, 2, 4, 8, 16, 32, 64, (byte) 0x80};

    /**
     * Uses a 256-entry table keyed by a whole source byte, except for cmyk/cmyka above 32 bits
     * per pixel. That case uses a two-entry table keyed by a single bit. writePackedPixels tests
     * the same condition, so the table shape always matches the writer that reads it.
     */
    IndexedPixelWriter(byte alpha, byte[] bw1bppIndexedImage, RectangleInt interest, ImageCreateOptions source,
            Object customData, int convertColorProgrssEvent) {

        if (bw1bppIndexedImage == null || bw1bppIndexedImage.length == 0) {
            throw new ArgumentNullException("bw1BppIndexedImage");
        }
        stride = source.getDepth();
        ColorModel deviceModel = source.getFilter();
        this.bitsPerPixel = deviceModel.getBitsPerPixel();

        if ((!ColorModel.areEqual(deviceModel, ColorModel.cmyk())
                && !ColorModel.areEqual(deviceModel, ColorModel.cmyka()))
                || deviceModel.getBitsPerPixel() <= 32) {
            // A non-CMYK format above 32 bits also takes this branch, where convertPalettePair
            // throws NotImplementedException, so the table path only ever sees at most 32 bits per
            // pixel.
            int[] argb8888 = computePaletteColors(alpha, source, customData, convertColorProgrssEvent);
            this.palettes = buildLookupTable(argb8888, this.bitsPerPixel);
        } else {
            this.palettes = buildEdgeColors(ColorUtils.white(), ColorUtils.black(), alpha, source, customData,
                    convertColorProgrssEvent);
        }
        this.pixelData = bw1bppIndexedImage;
        this.width = interest.getWidth();
        this.source = source;
    }

    /**
     * Returns the destination values for index 0 and index 1. The retry uses palette entries 0 and
     * getCount() - 1. An ArgumentException follows if the two values are still equal, since both
     * bit values would then write identical output.
     */
    static int[] computePaletteColors(byte gdi1BppIndexedImageAlpha, ImageCreateOptions source, Object customData,
            int convertColorProgrssEvent) {
        int background = ColorUtils.white();
        int foreground = ColorUtils.black();
        ColorPalette2 palette = source.getPixelFormat();
        int[] argb8888Converted = convertPalettePair(background, foreground, palette, gdi1BppIndexedImageAlpha, source,
                customData, convertColorProgrssEvent);
        if (argb8888Converted[0] == argb8888Converted[1] && palette != null) {
            argb8888Converted = convertPalettePair(palette.getArgb(0), palette.getArgb(palette.getCount() - 1),
                    palette, gdi1BppIndexedImageAlpha, source, customData, convertColorProgrssEvent);
        }
        if (argb8888Converted[0] == argb8888Converted[1]) {
            throw new ArgumentException("Palette does not have enough color entries", "palette");
        }
        return argb8888Converted;
    }

    //
    // Pre-computes all possible combinations of indexed pixel values
    // considering the given palette.
    //

    private static byte[][] buildLookupTable(int[] argb8888, int bpp) {
        byte[][] look = new byte[256][];
        // One entry holds 8 pixels of bpp bits, which is exactly bpp bytes; bpp = 4 gives 4 bytes.
        int len = (8 * bpp + 7) / 8;
        for (int i = 0; i < 256; ++i) {
            look[i] = new byte[len];
            int offs = 0, data = 0, q = 0;
            // Pixel k comes from bit k of i, lowest bit first. Each value is shifted to sit just
            // below the offs bits already pending at the top of the accumulator, which needs it to
            // have at most bpp significant bits, as convertPalettePair's shift arranges. For bpp =
            // 4 and i = 2, argb8888[0] lands at bits 28-31 and argb8888[1] at bits 24-27, and the
            // byte (argb8888[0] << 4) | argb8888[1] is emitted.
            for (int k = 0; k < 8; ++k) {
                data |= argb8888[((i & (bitMasks[k] & 0xff)) >> k)]
                        << (32 - bpp - offs);

                offs += bpp;
                while (offs >= 8) {
                    look[i][q] = (byte) (data >> 24);
                    q++;
                    offs -= 8;
                    data = data << 8;
                }
            }
            if (offs > 0) {
                look[i][q] = (byte) (data >> 24);
            }
        }

        return look;
    }

    private static int[] convertPalettePair(int background, int foreground, ColorPalette2 palette, byte alpha,
            ImageCreateOptions source, Object customData, int convertColorProgrssEvent) {
        int pairCount = 2;
        int bits = source.getFilter().getBitsPerPixel();

        if (bits > 32) {
            throw new NotImplementedException("The images with more than 32 bits per pixel are not supported.");
        }

        ColorModel model = ColorModel.rgba32();
        // Both colors become RGBA bytes with the same alpha, background at offset 0 and foreground
        // at offset 4, matching the rgba32 model given to the converter.
        byte[] colors = new byte[4 * pairCount];
        colors[0] = (byte) ((background >> 16) & 0xff);
        colors[1] = (byte) ((background >> 8) & 0xff);
        colors[2] = (byte) (background & 0xff);
        colors[3] = alpha;

        colors[4] = (byte) ((foreground >> 16) & 0xff);
        colors[5] = (byte) ((foreground >> 8) & 0xff);
        colors[6] = (byte) (foreground & 0xff);
        colors[7] = alpha;

        RectangleInt rect = new RectangleInt(0, 0, 1, 1);

        PixelConverter conv = ConverterRegistry.convert(1, 1, 4, null, model, rect, palette, source.getFilter(),
                4, source.getWidth(), source.getColorPalette(), source.getCompression(), source.getHeight(),
                customData, convertColorProgrssEvent);

        int depthBytes = (bits + 7) / 8;
        byte[] dest = new byte[depthBytes * pairCount];
        // Each color is converted as its own 1x1 pixel; any byte count other than one destination
        // pixel counts as failure.
        if (conv.convert(rect, colors, 0, dest, 0) != depthBytes) {
            throw new ArgumentException("Cannot convert to destination file format.");
        }
        if (conv.convert(rect, colors, 1 * 4, dest, depthBytes) != depthBytes) {
            throw new ArgumentException("Cannot convert to destination file format.");
        }
        int[] result = new int[pairCount];
        // Each pixel's bytes are read big-endian into an int, then shifted right so a sub-byte
        // format keeps only its own leading bits. bits = 1 gives shift 7, turning a converted 0x80
        // into 1, and whole-byte formats give 8, reset to 0.
        int shift = 8 - bits % 8;
        shift = shift == 8 ? 0 : shift;
        for (int i = 0; i < pairCount; ++i) {
            for (int k = 0; k < depthBytes; ++k) {
                result[i] = (result[i] << 8) | dest[(i * depthBytes) + k] & 0xff;
            }
            result[i] = result[i] >> shift;
        }
        return result;
    }

    /**
     * Builds two RGB triples, passes them through CmykToRgbConverter into 8 bytes, and keeps four
     * bytes per color. The constructor calls this only for cmyk or cmyka models.
     */
    static byte[][] buildEdgeColors(int background, int foreground, byte alpha, ImageCreateOptions source,
            Object customData, int convertColorProgrssEvent) {
        ColorModel deviceModel = source.getFilter();

        byte[] colors = new byte[2 * 3];
        colors[0] = (byte) ((background >> 16) & 0xff);
        colors[1] = (byte) ((background >> 8) & 0xff);
        colors[2] = (byte) (background & 0xff);


        colors[3] = (byte) ((foreground >> 16) & 0xff);
        colors[4] = (byte) ((foreground >> 8) & 0xff);
        colors[5] = (byte) (foreground & 0xff);

        byte[] cmyk = colors;
        if (ColorModel.areEqual(deviceModel, ColorModel.cmyk())
                || ColorModel.areEqual(deviceModel, ColorModel.cmyka())) {
            ColorModel model = ColorModel.rgb24();
            RectangleInt rect = new RectangleInt(0, 0, 2, 1);
            PixelConverter conv = new CmykToRgbConverter();

            conv.initialize(2, 1, colors.length, null, model, rect, null, ColorModel.cmyk(), 8, source.getWidth(),
                    null, null, 0, customData, convertColorProgrssEvent);

            // The 8 output bytes are split below as bytes 0-3 for the background and 4-7 for the
            // foreground.
            cmyk = new byte[8];
            conv.convert(rect, colors, 0, cmyk, 0);
        }

        byte[] bgColor;
        byte[] fgColor;

        // cmyka entries get alpha as a fifth byte. writeExpandedPixels copies getBytesPerPixel
        // bytes from each entry.
        if (ColorModel.areEqual(deviceModel, ColorModel.cmyka())) {
            bgColor = new byte[]{cmyk[0], cmyk[1], cmyk[2], cmyk[3], alpha};
            fgColor = new byte[]{cmyk[4], cmyk[5], cmyk[6], cmyk[7], alpha};
        } else {
            bgColor = new byte[]{cmyk[0], cmyk[1], cmyk[2], cmyk[3]};
            fgColor = new byte[]{cmyk[4], cmyk[5], cmyk[6], cmyk[7]};
        }
        return new byte[][]{bgColor, fgColor};
    }

    private void writeExpandedPixels(RectangleInt interest, byte[] dstPixels, RectangleInt dstBounds) {
        // Only the clipped width and height are used: reading starts at bit 0 of pixelData and
        // writing at byte 0 of dstPixels.
        interest = RectangleInt.intersect(interest, dstBounds);

        int bpp = source.getFilter().getBytesPerPixel();
        int xSrc = 0;
        int rx = 0;
        int dstIndex = 0;
        // Bytes skipped after each row: a depth of 100 with 20 pixels of 4 bytes skips 20.
        int padded = source.getDepth()
                - (interest.getWidth() * bpp);

        byte bit;
        byte[] pixel;
        for (int ry = 0; ry < interest.getHeight(); ++ry) {
            for (int k = 0; k < interest.getWidth(); ++k, ++rx) {
                // rx and xSrc carry over between rows, matching the unpadded source bit stream;
                // bits are read lowest first.
                if (rx == 8) {
                    rx = 0;
                    xSrc++;
                }
                bit = (byte) ((pixelData[xSrc] & 0xff) >> rx & 1);

                pixel = palettes[bit & 0xff];

                for (int m = 0; m < bpp; m++) {
                    dstPixels[dstIndex++] = pixel[m];
                }
            }
            dstIndex += padded;
        }
    }

    void writePackedPixels(RectangleInt interest, byte[] dstPixels, RectangleInt dstBounds) {
        if ((ColorModel.areEqual(source.getFilter(), ColorModel.cmyk())
                || ColorModel.areEqual(source.getFilter(), ColorModel.cmyka()))
                && source.getFilter().getBitsPerPixel() > 32) {
            writeExpandedPixels(interest, dstPixels, dstBounds);
            return;
        }

        interest = RectangleInt.intersect(interest, dstBounds);
        // xStart is relative to the destination and sets the first byte; startBit, the first
        // pixel's bit inside that byte, uses the absolute left edge.
        int xStart = interest.getLeftEdge() - dstBounds.getLeftEdge();
        int xStartBpxl = xStart * bitsPerPixel;
        int startBit = interest.getLeftEdge() * bitsPerPixel % 8;
        // The starting byte is the row offset plus the bit offset of xStart, rounded down to a whole
        // byte.
        int dst_position = (interest.getTopEdge() - dstBounds.getTopEdge()) * stride + (xStartBpxl / 8);
        // Bit index of the first source pixel; its byte is src_position / 8 and its bit
        // src_position % 8.
        int src_position = interest.getTopEdge() * this.width + interest.getLeftEdge();

        for (int y = 0; y < interest.getHeight(); ++y) {
            int xOstart = src_position % 8;
            int xSrc = src_position / 8;

            int w = interest.getWidth();
            int FullW = MathUtil.min(8 - xOstart, w);

            // Skips the entry bits of the xOstart pixels before the first wanted one: bpp = 4 and
            // xOstart = 3 give s = 12, so reading starts at entry byte 1, bit 4.
            int s = xOstart * bitsPerPixel;
            int src = s / 8;
            int rotStart = s % 8;

            int dst_idx = dst_position;

            int dataTemp = 0;
            int data = 0;
            // startBit = 3 gives mask ~(32 - 1), keeping the top 3 bits of the first destination
            // byte as 3 pending bits.
            if (startBit != 0) {
                // keep the leading bits already present in the destination byte
                data = ((byte) (dstPixels[dst_idx] & 0xff & ~((256 >> startBit) - 1)) & 0xff) << 24;
                dataTemp = startBit;
            }

            for (; FullW > 0; FullW = MathUtil.min(8, w)) {
                byte[] argb8888 = palettes[pixelData[xSrc] & 0xff];
                // data holds pending bits from bit 31 down, dataTemp counts them, and rightSide
                // places the next byte's top bit just below them.
                int rightSide = 24 - dataTemp;
                int bitBudget = FullW * bitsPerPixel;

                do {
                    // The byte cast drops the rotStart bits already consumed; only an entry's
                    // first byte can have a nonzero rotStart.
                    data |= ((byte) ((argb8888[src++] & 0xff) << rotStart) & 0xff) << rightSide;
                    dataTemp += 8 - rotStart;
                    rightSide = 24 - dataTemp;
                    bitBudget -= 8 - rotStart;
                    rotStart = 0;
                    if (bitBudget < 0) {
                        dataTemp += bitBudget;
                    }
                    // Whole bytes are flushed once more than 24 bits are pending, before another
                    // byte could overflow the int, or when this source byte is finished.
                    if (dataTemp > 24 || bitBudget <= 0) {
                        for (; dataTemp >= 8; dataTemp -= 8) {
                            dstPixels[dst_idx++] = (byte) (data >> 24);
                            data <<= 8;
                        }
                        rightSide = 24 - dataTemp;
                    }
                } while (bitBudget > 0);

                w -= FullW;
                src = 0;
                xSrc++;
            }
            // Writes the leftover bits into the high end of the next destination byte and keeps
            // its low 8 - dataTemp bits: dataTemp = 3 gives keepMask 31.
            if (dataTemp > 0) {
                byte b = dstPixels[dst_idx];
                int keepMask = (1 << 8 - dataTemp) - 1;
                dstPixels[dst_idx] = (byte) ((byte) (b & 0xff & keepMask) & 0xff | data >> 24 & ~keepMask);
            }

            dst_position += stride;
            src_position += width;
        }
    }
}
