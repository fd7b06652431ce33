package com.aspose.drawing.imaging;

import com.aspose.drawing.system.Enum;

/**
 * Specifies the values that are assigned to the various parameter categories.
 */
public final class EncoderValue extends Enum {
    /**
     * The color type is CMYK (cyan, magenta, yellow, black).
     */
    public static final int ColorTypeCMYK = 0;

    /**
     * The color type is YCCK (similar to CMYK).
     */
    public static final int ColorTypeYCCK = 1;

    /**
     * Specifies the LZW compression scheme.
     */
    public static final int CompressionLZW = 2;

    /**
     * Specifies the CCITT3 compression scheme.
     */
    public static final int CompressionCCITT3 = 3;

    /**
     * Specifies the CCITT4 compression scheme.
     */
    public static final int CompressionCCITT4 = 4;

    /**
     * Specifies the RLE compression scheme.
     */
    public static final int CompressionRle = 5;

    /**
     * No compression scheme.
     */
    public static final int CompressionNone = 6;

    /**
     * A scan method that specifies an interlaced scan method.
     */
    public static final int ScanMethodInterlaced = 7;

    /**
     * A scan method that specifies a non-interlaced scan method.
     */
    public static final int ScanMethodNonInterlaced = 8;

    /**
     * Specifies a version of Graphics Interchange Format (GIF) that supports single-frame images.
     */
    public static final int VersionGif87 = 9;

    /**
     * Specifies a version of Graphics Interchange Format (GIF) that supports animated GIFs, text extensions, application extensions, and comment extensions.
     */
    public static final int VersionGif89 = 10;

    /**
     * Specifies that render progressive method.
     */
    public static final int RenderProgressive = 11;

    /**
     * Specifies that render non-progressive method.
     */
    public static final int RenderNonProgressive = 12;

    /**
     * Specifies that the image should be rotated clockwise by 90 degrees.
     */
    public static final int TransformRotate90 = 13;

    /**
     * Specifies that the image should be rotated clockwise by 180 degrees.
     */
    public static final int TransformRotate180 = 14;

    /**
     * Specifies that the image should be rotated clockwise by 270 degrees.
     */
    public static final int TransformRotate270 = 15;

    /**
     * Specifies that the image should be flipped horizontally.
     */
    public static final int TransformFlipHorizontal = 16;

    /**
     * Specifies that the image should be flipped vertically.
     */
    public static final int TransformFlipVertical = 17;

    /**
     * The save flag value that specifies a multiple-frame file.
     */
    public static final int MultiFrame = 18;

    /**
     * The save flag value that specifies the last frame of a multiple-frame file.
     */
    public static final int LastFrame = 19;

    /**
     * The save flag value that flushes the file.
     */
    public static final int Flush = 20;

    /**
     * Represents the time dimension of a multiple-frame image.
     */
    public static final int FrameDimensionTime = 21;

    /**
     * Represents the resolution dimension of a multiple-frame image.
     */
    public static final int FrameDimensionResolution = 22;

    /**
     * Represents the page number dimension of a multiple-frame image.
     */
    public static final int FrameDimensionPage = 23;

    static {
        // Runs once, when the class is first initialized, and registers the names below with Enum.
        Enum.register(new EncoderValueEnumInfo());
    }

    /**
     * Private so the class only holds constants.
     */
    private EncoderValue() {
    }

    /**
     * Registers the names and values of the EncoderValue constants.
     */
    private static final class EncoderValueEnumInfo extends Enum.SimpleEnum {
        /**
         * Initializes a new instance of the EncoderValueEnumInfo class.
         */
        EncoderValueEnumInfo() {
            super(EncoderValue.class, Integer.class);
            // The values run from 0 to 23 without gaps, across every category: color type,
            // compression, scan method, version, render, transform, save flag and frame dimension.
            // They are registered as they stand, so inserting one in the middle would shift every
            // later number and break agreement with the public constants.
            addConstant("ColorTypeCMYK", 0L);
            addConstant("ColorTypeYCCK", 1L);
            addConstant("CompressionLZW", 2L);
            addConstant("CompressionCCITT3", 3L);
            addConstant("CompressionCCITT4", 4L);
            addConstant("CompressionRle", 5L);
            addConstant("CompressionNone", 6L);
            addConstant("ScanMethodInterlaced", 7L);
            addConstant("ScanMethodNonInterlaced", 8L);
            addConstant("VersionGif87", 9L);
            addConstant("VersionGif89", 10L);
            addConstant("RenderProgressive", 11L);
            addConstant("RenderNonProgressive", 12L);
            addConstant("TransformRotate90", 13L);
            addConstant("TransformRotate180", 14L);
            addConstant("TransformRotate270", 15L);
            addConstant("TransformFlipHorizontal", 16L);
            addConstant("TransformFlipVertical", 17L);
            // MultiFrame, LastFrame and Flush are the save flag values, for use with the SAVE_FLAG
            // encoder category.
            addConstant("MultiFrame", 18L);
            addConstant("LastFrame", 19L);
            addConstant("Flush", 20L);
            // The frame dimension values come last, after the save flags; they end the sequence at
            // 23.
            addConstant("FrameDimensionTime", 21L);
            addConstant("FrameDimensionResolution", 22L);
            addConstant("FrameDimensionPage", 23L);
        }
    }
}
