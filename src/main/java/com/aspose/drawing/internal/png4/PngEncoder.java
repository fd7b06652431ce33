/*
 * Writes a PNG for a rectangle of a raster image. createHeaderInfo builds a PngImageInfo from the
 * options and the image. writeHeaderChunks emits the signature and the chunks that come before
 * pixel data. writeImageData streams the pixels through a PngPixelEncoder into IDAT chunks, and
 * writePng runs these steps in that order before writing the end chunk. writeHeaderChunks changes
 * the info it is given (it clears the transparency flag when it writes no tRNS chunk), and
 * writeImageData reads that flag, so the header chunks must be written first.
 */
package com.aspose.drawing.internal.png4;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.bits.BitStream;
import com.aspose.drawing.internal.imaging2.ColorModel;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.errors.TiffReadException;
import com.aspose.drawing.internal.faults.PaletteRequiredException;
import com.aspose.drawing.internal.geometry2.ByteInterlaceRenderer;
import com.aspose.drawing.internal.geometry2.InterlaceWriter;
import com.aspose.drawing.internal.geometry2.ValueReplacer;
import com.aspose.drawing.internal.decoding.DefaultValueFilter;
import com.aspose.drawing.internal.geometry2.LongInterlaceProcessor;
import com.aspose.drawing.internal.pixelcodec.AbstractEncoder;
import com.aspose.drawing.internal.pixelcodec.AbstractWideEncoder;
import com.aspose.drawing.internal.pixelcodec.GrayAlphaEncoder;
import com.aspose.drawing.internal.pixelcodec.GrayEncoder;
import com.aspose.drawing.internal.pixelcodec.PaletteEncoder;
import com.aspose.drawing.internal.pixelcodec.RgbEncoder;
import com.aspose.drawing.internal.pixelcodec.RgbaEncoder;
import com.aspose.drawing.internal.pixelcodec.WideRgbEncoder;
import com.aspose.drawing.internal.pixelcodec.WideRgbaEncoder;
import com.aspose.drawing.internal.png.BigEndianStream;
import com.aspose.drawing.internal.png.PngColorType;
import com.aspose.drawing.internal.png.PngImageInfo;
import com.aspose.drawing.internal.png.chunks.EndChunk;
import com.aspose.drawing.internal.png.chunks.GrayBackgroundChunk;
import com.aspose.drawing.internal.png.chunks.HeaderChunk;
import com.aspose.drawing.internal.png.chunks.InternationalTextChunk;
import com.aspose.drawing.internal.png.chunks.PaletteBackgroundChunk;
import com.aspose.drawing.internal.png.chunks.PaletteChunk;
import com.aspose.drawing.internal.png.chunks.PhysicalDimensionsChunk;
import com.aspose.drawing.internal.png.chunks.PngChunk;
import com.aspose.drawing.internal.png.chunks.RgbBackgroundChunk;
import com.aspose.drawing.internal.png.chunks.TimeChunk;
import com.aspose.drawing.internal.png.chunks.TransparencyChunk;
import com.aspose.drawing.internal.png3.PngSignature;
import com.aspose.drawing.internal.stream.WindowedStream;
import com.aspose.drawing.internal.tiff6.PngOptions;
import com.aspose.drawing.internal.uri.DateTimeValue;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;
import com.aspose.drawing.system.io.Stream;

public final class PngEncoder {
    /**
     * Private constructor, since the class has only static members.
     */
    private PngEncoder() {
    }

    /**
     * Every write goes through a WindowedStream over the caller's stream, and that window is
     * closed in the finally block even when a chunk write throws. The deferred flag is passed on
     * to the pixel encoder. A null or empty timeVal means no tIME chunk is written.
     */
    public static void writePng(Stream stream, RasterImage rasterImage, PngOptions pngOptions, RectangleInt rect, boolean deferred, String timeVal) {
        PngImageInfo pngInfo = createHeaderInfo(pngOptions, rasterImage, rect);
        WindowedStream imageData = new WindowedStream(stream);
        try {
            BigEndianStream pngStream = new BigEndianStream(imageData);
            writeHeaderChunks(pngStream, pngInfo, timeVal);
            // The pixel data is wrapped in an IdatChunkStream so the compressed output lands in
            // IDAT chunks between the header chunks and the end chunk.
            writeImageData(new IdatChunkStream(pngStream), rasterImage, pngInfo, rect, deferred);
            (new EndChunk()).writeTo(pngStream);
        }
        finally {
            imageData.close();
        }
    }

    public static PngImageInfo createHeaderInfo(PngOptions pngOptions, RasterImage rasterImage, RectangleInt rect) {
        PngImageInfo pngInfo = new PngImageInfo(pngOptions);
        // The transparent flag starts out equal to isIndexed. Only in that case is the image's
        // default color copied into the ancillary chunks, where writeHeaderChunks later reads it
        // back with getAncillaryChunks().toArgb().
        pngInfo.setTransparent(rasterImage.isIndexed());
        if (pngInfo.isTransparent()) {
            pngInfo.copyAncillaryChunksTo(rasterImage.createDefaultColor());
        }

        pngInfo.setColorSpace(rasterImage.getPalette());

        if (pngInfo.isInterlaced()) {
            pngInfo.setColorSpace(rasterImage.getPalette());
        }

        // The mask reads the rectangle size as an unsigned 32-bit value, so an int of -1 would
        // become 4294967295 rather than a negative long.
        pngInfo.setWidth(rect.getWidth() & 0xFFFFFFFFL);
        pngInfo.setHeight(rect.getHeight() & 0xFFFFFFFFL);
        return pngInfo;
    }

    public static void writeHeaderChunks(BigEndianStream pngStream, PngImageInfo pngInfo, String timeVal) {
        // The signature must be the very first bytes, followed directly by the header chunk; the
        // later chunks appear in the file in the order this method writes them.
        byte[] bytes = PngSignature.getSignature();
        pngStream.write(bytes, 0, bytes.length);
        (new HeaderChunk(pngInfo)).writeTo(pngStream);
        if (pngInfo.getMetadata() != null) {
            InternationalTextChunk interTextChunk = new InternationalTextChunk();
            // Metadata is serialized as XML into an international text chunk, and only when
            // getMetadata returns non-null.
            interTextChunk.setText(pngInfo.getMetadata().buildXml());
            interTextChunk.writeTo(pngStream);
        }

        if (!StringFormatter.isNullOrEmpty(timeVal)) {
            DateTimeValue dateTime = DateTimeValue.parse(timeVal);
            TimeChunk timeChunk = new TimeChunk();
            timeChunk.setTime(dateTime);
            timeChunk.writeTo(pngStream);
        }

        // Indexed images get PLTE and a palette-alpha tRNS from writePalette; the tRNS branch
        // below handles only grayscale and truecolor.
        if (pngInfo.getColorType() == PngColorType.IndexedColor)
            writePalette(pngStream, pngInfo);

        if (pngInfo.isPhysicalDimensionsSet()) {
            // The chunk stores pixels per meter
            PhysicalDimensionsChunk dimensionsChunk = new PhysicalDimensionsChunk();
            // Each axis value is multiplied by 39.3701 (inches per meter) and rounded, so 96
            // becomes round(3779.53) = 3780. Unit specifier 1 marks the stored values as per
            // meter.
            double metersToInchesMultiplier = 39.3701D;
            dimensionsChunk.setPixelsPerUnitX(TypeHelper.round(pngInfo.getPixelsPerUnitX() * metersToInchesMultiplier));
            dimensionsChunk.setPixelsPerUnitY(TypeHelper.round(pngInfo.getPixelsPerUnitY() * metersToInchesMultiplier));
            dimensionsChunk.setUnitSpecifier(1);
            dimensionsChunk.writeTo(pngStream);
        }

        if (pngInfo.isTransparent() && (pngInfo.getColorType() == PngColorType.Grayscale || pngInfo.getColorType() == PngColorType.Truecolor)) {
            TransparencyChunk transparencyChunk = new TransparencyChunk();
            byte[] paletteData = null;
            // For these color types, tRNS holds one 16-bit big-endian sample per channel. Only the
            // low byte of each sample is set, so each high byte stays zero from array creation.
            int transparentColor = pngInfo.getAncillaryChunks().toArgb();
            byte red = (byte) (transparentColor >> 16 & 255);
            byte green = (byte) (transparentColor >> 8 & 255);
            byte blue = (byte) (transparentColor & 255);
            if (pngInfo.getColorType() == PngColorType.Grayscale) {
                paletteData = new byte[2];
                // Grayscale uses the integer mean of the three channels; for example red 30, green
                // 60 and blue 91 give 181 / 3 = 60.
                paletteData[1] = (byte) (((red & 255) + (green & 255) + (blue & 255)) / 3);
            }

            if (pngInfo.getColorType() == PngColorType.Truecolor) {
                paletteData = new byte[6];
                paletteData[1] = red;
                paletteData[3] = green;
                paletteData[5] = blue;
            }

            transparencyChunk.setData(paletteData);
            transparencyChunk.writeTo(pngStream);
        }
        else {
            // When no tRNS chunk is written here, the transparent flag is cleared, which later
            // turns off the default-color substitution in writeImageData. Indexed color types
            // always end up in this branch.
            pngInfo.setTransparent(false);
        }

        // A background chunk is written only when isInterlaced is true, and its kind follows the
        // color type. Values 1 and 5, and any unlisted type, throw.
        if (pngInfo.isInterlaced()) {

            PngChunk backgroundChunk;
            switch (pngInfo.getColorType()) {
                case PngColorType.Grayscale:
                case PngColorType.GrayscaleWithAlpha:
                    GrayBackgroundChunk grayChunk = new GrayBackgroundChunk();
                    int gray = pngInfo.getBackgroundColor().toArgb();
                    // The gray background is the integer mean of red, green and blue, masked to 16
                    // bits; for example 0xFF204060 gives (32 + 64 + 96) / 3 = 64.
                    grayChunk.setGray(((gray >> 16 & 255) + (gray >> 8 & 255) + (gray & 255)) / 3 & 0xFFFF);
                    backgroundChunk = grayChunk;
                    break;
                case 1:
                case 5:
                default:
                    throw new ArgumentOutOfRangeException(StringFormatter.format("Unexpected color type: {0}", new Object[]{EnumExtensions.toString(PngColorType.class, pngInfo.getColorType())}));
                case PngColorType.Truecolor:
                case PngColorType.TruecolorWithAlpha:
                    RgbBackgroundChunk rgbChunk = new RgbBackgroundChunk();
                    rgbChunk.setColor(pngInfo.getBackgroundColor().toArgb());
                    backgroundChunk = rgbChunk;
                    break;
                case PngColorType.IndexedColor:
                    PaletteBackgroundChunk paletteChunk = new PaletteBackgroundChunk();
                    ColorPalette2 colorSpace = pngInfo.getColorSpace();
                    // An indexed background is stored as the palette index of the background
                    // color, so a palette is required here just as in writePalette.
                    if (colorSpace == null) {
                        throw new TiffReadException(StringFormatter.DEFAULT_MESSAGE, new PaletteRequiredException("You need to specify color palette."));
                    }

                    paletteChunk.setPaletteIndex(colorSpace.findIndexOfArgb(pngInfo.getBackgroundColor().toArgb()));
                    backgroundChunk = paletteChunk;
            }

            backgroundChunk.writeTo(pngStream);
        }

    }

    /**
     * Writes PLTE from the color space, then a tRNS chunk holding one alpha byte per palette
     * entry; throws when getColorSpace is null.
     */
    private static void writePalette(BigEndianStream pngStream, PngImageInfo pngInfo) {
        ColorPalette2 colorSpace = pngInfo.getColorSpace();
        if (colorSpace == null) {
            throw new TiffReadException(StringFormatter.DEFAULT_MESSAGE, new PaletteRequiredException("You need to specify color palette."));
        }

        (new PaletteChunk(colorSpace)).writeTo(pngStream);
        int paletteCount = colorSpace.getCount();
        byte[] paletteData = new byte[paletteCount];
        int[] entries = colorSpace.getArgbEntries();

        // Alpha of each palette entry
        for (int i = 0; i < paletteCount; ++i) {
            // The alpha byte is the top 8 bits of the ARGB entry; for example 0x80FF0000 yields
            // 0x80.
            paletteData[i] = (byte) (entries[i] >> 24 & 255);
        }

        (new TransparencyChunk(paletteData)).writeTo(pngStream);
    }

    /**
     * Two routes feed the same PngPixelEncoder. A ready image with auto-commit is read through
     * processArea, using create options that name the target color model. Otherwise the pixels are
     * pulled by writeRegion (16-bit) or processPixels (below 16 bits) into an encoder chosen by
     * color type. In every route the job is flushed and disposed, then the pixel encoder is
     * flushed inside the try and disposed in finally.
     */
    public static void writeImageData(Stream stream, RasterImage rasterImage, PngImageInfo pngInfo, RectangleInt rect, boolean deferred) {
        PngPixelEncoder pixelEncoder = new PngPixelEncoder(stream, pngInfo, deferred, rasterImage.getDisplaySettings());
        try {
            RectangleInt realRect = RectangleInt.intersect(rasterImage.getBounds(), rect);
            // Clipping the requested rectangle to the image bounds can leave nothing, for example
            // when the rectangle lies wholly outside the image. In that case no pixels are read,
            // but the job and the encoder are still flushed.
            boolean realRectNotEmpty = realRect.getWidth() > 0 && realRect.getHeight() > 0;
            if (rasterImage.isReady() && rasterImage.getAutoCommit()) {
                ImageCreateOptions createOptions = new ImageCreateOptions();
                // The color model chosen here must match the header's color type; the indexed case
                // also passes the palette through setPixelFormat.
                switch (pngInfo.getColorType()) {
                    case PngColorType.Grayscale:
                        createOptions.setFilter(ColorModel.grayscale());
                        break;
                    case 1:
                    case 5:
                    default:
                        throw new ArgumentOutOfRangeException();
                    case PngColorType.Truecolor:
                        createOptions.setFilter(ColorModel.rgb());
                        break;
                    case PngColorType.IndexedColor:
                        createOptions.setFilter(ColorModel.indexed());
                        createOptions.setPixelFormat(pngInfo.getColorSpace());
                        break;
                    case PngColorType.GrayscaleWithAlpha:
                        createOptions.setFilter(ColorModel.grayscaleAlpha());
                        break;
                    case PngColorType.TruecolorWithAlpha:
                        createOptions.setFilter(ColorModel.rgba());
                }

                createOptions.setHeight(rasterImage.getPaint().getHeight());
                createOptions.setCompression(rasterImage.getPaint().getCompression());
                createOptions.setColorPalette(rasterImage.getPaint().getColorPalette());
                // Depth is the byte length of one clipped row; for example width 10 at 24 bits per
                // pixel is 240 bits, which is 30 bytes.
                createOptions.setDepth(BitStream.bytesForBits(realRect.getWidth() * createOptions.getFilter().getBitsPerPixel()));
                ByteInterlaceRenderer job = new ByteInterlaceRenderer(rasterImage, createOptions, rect, pixelEncoder, true);

                try {
                    if (realRectNotEmpty) {
                        rasterImage.processArea(realRect, realRect, createOptions, job);
                    }

                    job.flush();
                }
                finally {
                    if (job != null) {
                        job.dispose();
                    }
                }
            }
            else {
                AbstractEncoder pngEncoder;
                // At 16 bits only the two truecolor types have wide encoders; any other color type
                // throws ArgumentOutOfRangeException before any pixel is read.
                if (pngInfo.getBitDepth() == 16) {
                    AbstractWideEncoder wideEncoder;
                    switch (pngInfo.getColorType()) {
                        case PngColorType.Truecolor:
                            wideEncoder = new WideRgbEncoder(pixelEncoder);
                            break;
                        case PngColorType.TruecolorWithAlpha:
                            wideEncoder = new WideRgbaEncoder(pixelEncoder);
                            break;
                        default:
                            throw new ArgumentOutOfRangeException();
                    }

                    LongInterlaceProcessor wideJob = new LongInterlaceProcessor(rasterImage, rect, wideEncoder, PngOptions.fromChunk(pngInfo), true);

                    try {
                        if (realRectNotEmpty) {
                            // Indexed images still marked transparent send their pixels through a
                            // DefaultValueFilter, built from the image's default color, before
                            // they reach the job.
                            if (rasterImage.isIndexed() && pngInfo.isTransparent()) {
                                rasterImage.writeRegion(realRect, new DefaultValueFilter(rasterImage.createDefaultColor().toArgb(), rasterImage.createDefaultColor().toArgb(), wideJob));
                            }
                            else {
                                rasterImage.writeRegion(realRect, wideJob);
                            }
                        }

                        wideJob.flushRemaining();
                    }
                    finally {
                        if (wideJob != null) {
                            wideJob.dispose();
                        }
                    }

                }
                else {
                    // Below 16 bits each color type maps to its own encoder; values 1 and 5, and
                    // unknown types, throw.
                    switch (pngInfo.getColorType()) {
                        case PngColorType.Grayscale:
                            pngEncoder = new GrayEncoder(pixelEncoder);
                            break;
                        case 1:
                        case 5:
                        default:
                            throw new ArgumentOutOfRangeException();
                        case PngColorType.Truecolor:
                            pngEncoder = new RgbEncoder(pixelEncoder);
                            break;
                        case PngColorType.IndexedColor:
                            pngEncoder = new PaletteEncoder(pixelEncoder, pngInfo.getColorSpace());
                            break;
                        case PngColorType.GrayscaleWithAlpha:
                            pngEncoder = new GrayAlphaEncoder(pixelEncoder);
                            break;
                        case PngColorType.TruecolorWithAlpha:
                            pngEncoder = new RgbaEncoder(pixelEncoder);
                    }

                    InterlaceWriter job = new InterlaceWriter(rasterImage, rect, pngEncoder, PngOptions.fromChunk(pngInfo), true);

                    try {
                        if (realRectNotEmpty) {
                            // This is the same default-color substitution as in the 16-bit route,
                            // here done through ValueReplacer.
                            if (rasterImage.isIndexed() && pngInfo.isTransparent()) {
                                rasterImage.processPixels(realRect, new ValueReplacer(rasterImage.createDefaultColor().toArgb(), rasterImage.createDefaultColor().toArgb(), job), true);
                            }
                            else {
                                rasterImage.processPixels(realRect, job, true);
                            }
                        }

                        job.flushRemaining();
                    }
                    finally {
                        if (job != null) {
                            job.dispose();
                        }
                    }

                }
            }

            // The pixel encoder is flushed only after the job has finished, so the deflate sink
            // has seen every row before its final output.
            pixelEncoder.flush();
        }
        finally {
            if (pixelEncoder != null) {
                pixelEncoder.dispose();
            }
        }

    }
}
