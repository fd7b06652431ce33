/*
 * Declares predictor identifiers as integer constants and registers each under its name as a
 * simple, non-flag enumeration. The values are not powers of two and are not meant to be combined.
 */
package com.aspose.drawing.internal.pdfwriter;

public final class Predictor extends com.aspose.drawing.system.Enum {
    public static final int noPrediction = 1;
    public static final int tiffPredictor2 = 2;
    /**
     * The PNG values run consecutively from 10 to 15, in the same order as their registered names.
     */
    public static final int pngNone = 10;
    public static final int pngSub = 11;
    public static final int pngUp = 12;
    public static final int pngAverage = 13;
    public static final int pngPaeth = 14;
    public static final int pngOptimum = 15;

    static {
        register(new PredictorInfo());
    }

    private Predictor() {
    }

    private static final class PredictorInfo extends SimpleEnum {
        PredictorInfo() {
            super(Predictor.class, Integer.class);

            addConstant("NoPrediction", noPrediction);
            addConstant("TiffPredictor2", tiffPredictor2);
            addConstant("PngNone", pngNone);
            addConstant("PngSub", pngSub);
            addConstant("PngUp", pngUp);
            addConstant("PngAverage", pngAverage);
            addConstant("PngPaeth", pngPaeth);
            addConstant("PngOptimum", pngOptimum);
        }
    }
}
