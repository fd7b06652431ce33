/*
 * Builds an encoder options object for an image format code, filled in from the pixel format, a
 * palette and settings found in a format index collection. createOptions switches on the format to
 * pick the options type. It reads settings by looking up GUID-keyed entries through
 * findFormatEntry, and then applies the resolution to the result. isTargetFormat uses the same
 * lookup to test whether the collection asks for one specific target format. The class keeps no
 * state between calls other than its static keys and the compared index.
 */
package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.imageformats.FormatIndexCollection;
import com.aspose.drawing.internal.imageformats.FormatIndexEntry;
import com.aspose.drawing.internal.tiff6.FrameOptions;
import com.aspose.drawing.internal.tiff6.GifOptions;
import com.aspose.drawing.internal.tiff6.JpegOptions;
import com.aspose.drawing.internal.tiff6.PngOptions;
import com.aspose.drawing.internal.tiff6.TiffTagSet;
import com.aspose.drawing.internal.uri.GuidFormatter;

public final class ImageOptionsFactory {

    /**
     * GUID keys for entries in the format index collection: quality feeds JPEG quality,
     * compression feeds the PNG compression level and the TIFF color space choice, and target
     * format is read by isTargetFormat.
     */
    private final static GuidFormatter QUALITY_GUID = new GuidFormatter(0x1d5be4b5, (short) 0xfa4a, (short)0x452d, new byte[]{(byte) 0x9c, (byte) 0xdd, (byte) 0x5d, (byte) 0xb3, (byte) 0x51, (byte) 0x05, (byte) 0xe7, (byte) 0xeb});
    private final static GuidFormatter COMPRESSION_GUID = new GuidFormatter(0xe09d739d, (short) 0xccd4, (short)0x44ee, new byte[]{(byte) 0x8e, (byte) 0xba, (byte) 0x3f, (byte) 0xbf, (byte) 0x8b, (byte) 0xe4, (byte) 0xfc, (byte) 0x58});
    private final static GuidFormatter TARGET_FORMAT_GUID = new GuidFormatter(0x292266fc, (short) 0xac40, (short)0x47bf, new byte[]{(byte) 0x8c, (byte) 0xfc, (byte) 0xa8, (byte) 0x5b, (byte) 0x89, (byte) 0xa6, (byte) 0x55, (byte) 0xde});
    /**
     * The index that isTargetFormat compares against; nothing in this class changes it.
     */
    private static int formatIndex = 18;

    public static ImageOptionsBase createOptions(int imageFormat, FormatIndexCollection formatIndexCollection, int pixelFormat, double dpiX, double dpiY, ColorPalette2 palette) {
        // This stays null for any imageFormat other than 1 to 5, and that null leads to the
        // ArgumentException below.
        ImageOptionsBase result = null;
        switch (imageFormat) {
            case 2:
                FormatIndexEntry formatEntry = findFormatEntry(QUALITY_GUID, formatIndexCollection);
                JpegOptions jpegOptions = new JpegOptions();
                // With no quality entry, JpegOptions keeps its own default quality.
                if (formatEntry != null) {
                    jpegOptions.setQuality(formatEntry.getIndex());
                }
                // Pixel format 2 switches the JPEG mode to 2; every other pixel format keeps the
                // default mode.
                if (pixelFormat == 2)
                    jpegOptions.setMode(2);
                result = jpegOptions;
                break;
            case 3:
                formatEntry = findFormatEntry(COMPRESSION_GUID, formatIndexCollection);
                PngOptions pngOptions = new PngOptions();
                // Pixel formats 3 and 4 produce paletted output (color type 3) at 1 and 8 bits per
                // sample; only these two branches use the palette argument.
                if (pixelFormat == 3) {
                    pngOptions.setBitDepth((byte) 1);
                    pngOptions.setColorType(3);
                    pngOptions.setSource(palette);
                } else if (pixelFormat == 4) {
                    pngOptions.setBitDepth((byte) 8);
                    pngOptions.setColorType(3);
                    pngOptions.setSource(palette);
                } else {
                    // Pixel formats 1 and 2 map to color type 2, and every other format maps to 6.
                    // For example, pixel format 0 gives 6.
                    pngOptions.setColorType((pixelFormat == 2 || pixelFormat == 1) ?
                            2 : 6);
                }
                if (formatEntry != null) {
                    pngOptions.setLegacyCompressionLevel(formatEntry.getIndex());
                }
                result = pngOptions;
                break;
            case 1:
                FrameOptions frameOptions = new FrameOptions();
                if (pixelFormat == 3) {
                    frameOptions.setBufferBits(1);
                    frameOptions.setSource(palette);
                } else if (pixelFormat == 4) {
                    frameOptions.setBufferBits(8);
                    frameOptions.setSource(palette);
                } else
                    frameOptions.setBufferBits((pixelFormat == 2 || pixelFormat == 1) ? 24 : 32);
                frameOptions.setFrameDuration(0L);
                result = frameOptions;
                break;
            case 5:
                int colorSpaceType;
                // The pixel format picks a default: 0 or 1 give 3, 3 gives 1, and anything else
                // gives 4.
                switch (pixelFormat) {
                    case 0:
                    case 1:
                        colorSpaceType = 3;
                        break;
                    case 3:
                        colorSpaceType = 1;
                        break;
                    default:
                        colorSpaceType = 4;
                        break;
                }
                formatEntry = findFormatEntry(COMPRESSION_GUID, formatIndexCollection);
                // A compression entry with index 3 or 4 overrides the pixel-format choice with 5
                // or 6. Any other index keeps it. For example, pixel format 3 with compression
                // index 4 ends up as 6.
                if (formatEntry != null) {
                    switch (formatEntry.getIndex()) {
                        case 0x0003:
                            colorSpaceType = 5;
                            break;
                        case 0x0004:
                            colorSpaceType = 6;
                            break;
                    }
                }
                result = new TiffTagSet(colorSpaceType);
                break;
            case 4:
                result = new GifOptions();
                break;
        }
        // The resolution is applied to every recognised format, whichever branch ran.
        if (result != null) {
            result.setColorSpace(new ResolutionSetting(dpiX, dpiY));
        } else {
            throw new ArgumentException("Unknown ImageFormat.");
        }
        return result;
    }

    /**
     * Returns false when the collection is null, when it has no target-format entry, or when that
     * entry's index is not 18.
     */
    public static boolean isTargetFormat(FormatIndexCollection formatIndexCollection) {
        FormatIndexEntry formatEntry = findFormatEntry(TARGET_FORMAT_GUID, formatIndexCollection);
        return formatEntry != null && formatEntry.getIndex() == ImageOptionsFactory.formatIndex;
    }

    /**
     * Returns the first entry whose GUID equals the key and skips null entries. It returns null
     * when the collection or its entry list is null, or when nothing matches.
     */
    private static FormatIndexEntry findFormatEntry(GuidFormatter guid, FormatIndexCollection formatIndexCollection) {
        if (formatIndexCollection != null && formatIndexCollection.getEntries() != null) {
            for (FormatIndexEntry entry : formatIndexCollection.getEntries()) {
                if (entry != null && entry.getGuid().equals(guid)) {
                    return entry;
                }
            }
        }
        return null;
    }

}
