/*
 * Defines integer codes for TIFF option consistency errors, with 0 meaning no error. When the
 * class loads, it registers the name of every code with the base Enum.
 */
package com.aspose.drawing.internal.tiff6;

public final class TiffError extends com.aspose.drawing.system.Enum {
    public static final int BASELINE6_OPTIONS_MISMATCH = 8;
    public static final int COLOR_MAP_LENGTH_INVALID = 2;
    public static final int COMPRESSION_SPP_MISMATCH = 3;
    public static final int NOT_SUPPORTED_ALPHA_STORAGE = 6;
    public static final int NO_COLOR_MAP = 1;
    public static final int NO_ERROR = 0;
    public static final int PHOTOMETRIC_BITS_PER_SAMPLE_MISMATCH = 7;
    public static final int PHOTOMETRIC_COMPRESSION_MISMATCH = 4;
    public static final int PHOTOMETRIC_SPP_MISMATCH = 5;

    /**
     * The private constructor means the type is used only through its int constants.
     */
    private TiffError() {
    }

    static {
        com.aspose.drawing.system.Enum.register(new TiffErrorRegistration());
    }

    private static final class TiffErrorRegistration extends com.aspose.drawing.system.Enum.SimpleEnum {
        TiffErrorRegistration() {
            // Values must stay in step with the constants above. The fields are listed
            // alphabetically, while registration runs in numeric order from 0 to 8.
            super(TiffError.class, Integer.class);
            addConstant("NoError", 0L);
            addConstant("NoColorMap", 1L);
            addConstant("ColorMapLengthInvalid", 2L);
            addConstant("CompressionSppMismatch", 3L);
            addConstant("PhotometricCompressionMismatch", 4L);
            addConstant("PhotometricSppMismatch", 5L);
            addConstant("NotSupportedAlphaStorage", 6L);
            addConstant("PhotometricBitsPerSampleMismatch", 7L);
            addConstant("Baseline6OptionsMismatch", 8L);
        }
    }
}
