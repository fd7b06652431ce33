/*
 * Builds the fixed-point tables that subclasses use to turn three samples per pixel into RGB.
 * Weights come from the image's luma coefficients when present, otherwise 0.299, 0.587 and 0.114.
 * setCoefficients checks there are exactly three and then rebuilds lookupTable. Each output
 * channel is a sum of table entries shifted right 16 bits.
 */
package com.aspose.drawing.internal.colorconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.tiff.Rational64;
import com.aspose.drawing.internal.tiff.TiffImageInfo;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.validation.TiffInvalidStateException;

public abstract class YCbCrConverterBase extends PixelRowConverter {
    public static final double DEFAULT_RED_WEIGHT = 0.299D;
    public static final double DEFAULT_GREEN_WEIGHT = 0.587D;
    public static final double DEFAULT_BLUE_WEIGHT = 0.114D;
    protected static final int LUMA_BIAS = 16;
    protected static final int ZERO_OFFSET = 0;
    private static final int BITS_PER_BYTE = 8;
    private static final int CHANNEL_TABLE_SIZE = 256;
    protected static final int BLOCK_1_OFFSET = 256;
    protected static final int BLOCK_2_OFFSET = 512;
    protected static final int BLOCK_3_OFFSET = 768;
    protected static final int BLOCK_4_OFFSET = 1024;
    protected static final int BLOCK_5_OFFSET = 1280;
    protected static final int BLOCK_6_OFFSET = 1536;
    /**
     * Seven blocks of 256 entries: three identical luma blocks, one per output channel, and four
     * signed chroma factor blocks.
     */
    private static final int TABLE_LENGTH = 1792;
    private static final int CHROMA_CENTER = 128;
    /**
     * 1.0 in 16.16 fixed point.
     */
    private static final int FIXED_POINT_ONE = 65536;
    protected double redCoefficient = DEFAULT_RED_WEIGHT;
    protected double greenCoefficient = DEFAULT_GREEN_WEIGHT;
    protected double blueCoefficient = DEFAULT_BLUE_WEIGHT;
    /**
     * Rebuilt on each setCoefficients call; subclasses index it once per sample per pixel.
     */
    protected int[] lookupTable;

    /**
     * Each Rational64 is widened to double through its float value before the length check in
     * setCoefficients.
     */
    protected YCbCrConverterBase(int bitsPerSample, int width, int height, RectangleInt selection, TiffImageInfo image) {
        super(bitsPerSample, width, height, selection);
        double[] coeff = null;
        // The weights come from the image's luma coefficients. If they are null, the defaults 0.299,
        // 0.587, 0.114 are kept.
        Rational64[] entry = image.lumaCoefficients;
        if (entry != null) {
            coeff = new double[entry.length];
            for (int i = 0; i < entry.length; ++i) {
                coeff[i] = (double) entry[i].toFloatValue();
            }
        }

        setCoefficients(coeff);
    }

    /**
     * Scales by 65536 and adds 0.5 before the int conversion; 1.402 gives 91881.97 before
     * conversion.
     */
    private static int toFixed(double value) {
        return TypeHelper.toInt(((double) FIXED_POINT_ONE * value) + 0.5D);
    }

    private void setCoefficients(double[] coefficients) {
        if (coefficients != null) {
            // A coefficient count other than three throws TiffInvalidStateException before any
            // weight is changed.
            if (coefficients.length != 3) {
                throw new TiffInvalidStateException(StringFormatter.format("Invalid length of yCbCrCoefficients={0}. The lenght must be equal to 3.", new Object[]{coefficients.length}));
            }

            redCoefficient = coefficients[0];
            greenCoefficient = coefficients[1];
            blueCoefficient = coefficients[2];
        }

        buildLookupTable();
    }

    private void buildLookupTable() {
        // With the default weights: red1 = 1.402, blue1 = 1.772, blue2 is about 0.3441 and red2
        // about 0.7141; the last two are divided by the green weight.
        double red1 = 2.D - 2.D * redCoefficient;
        double blue2 = blueCoefficient * (2.D - 2.D * blueCoefficient) / greenCoefficient;
        double red2 = redCoefficient * (2.D - 2.D * redCoefficient) / greenCoefficient;
        double blue1 = 2.D - 2.D * blueCoefficient;
        lookupTable = new int[TABLE_LENGTH];
        // Chroma entries are zero at index 128 and negative below it, so sample 128 adds nothing
        // and sample 0 subtracts 128 times the factor.
        for (int i = 0; i < 256; ++i) {
            /* calc red  */
            this.lookupTable[i + ZERO_OFFSET] = FIXED_POINT_ONE * i;
            /* calc green */
            this.lookupTable[i + BLOCK_1_OFFSET] = FIXED_POINT_ONE * i;
            /* calc blue */
            this.lookupTable[i + BLOCK_2_OFFSET] = FIXED_POINT_ONE * i;
            /* add red factor */
            this.lookupTable[i + BLOCK_3_OFFSET] = YCbCrConverterBase.toFixed(red1) * (i - CHROMA_CENTER);
            /* sub first blue factor */
            this.lookupTable[i + BLOCK_4_OFFSET] = -YCbCrConverterBase.toFixed(blue2) * (i - CHROMA_CENTER);
            /* sub second red factor */
            this.lookupTable[i + BLOCK_5_OFFSET] = -YCbCrConverterBase.toFixed(red2) * (i - CHROMA_CENTER);
            /* add second blue factor */
            this.lookupTable[i + BLOCK_6_OFFSET] = YCbCrConverterBase.toFixed(blue1) * (i - CHROMA_CENTER);
        }
    }
}
