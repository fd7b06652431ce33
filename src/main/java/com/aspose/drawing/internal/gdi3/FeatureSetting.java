package com.aspose.drawing.internal.gdi3;

/**
 * The FeatureSetting enumerator defines a function for environment control.
 */
public final class FeatureSetting extends com.aspose.drawing.system.Enum {
    /**
     * The featureNup named constant identifies the n-up feature.
     */
    public static final int featureNup = 0;
    /**
     * The featureOutput named constant identifies the output feature.
     */
    public static final int featureOutput = 1;
    /**
     * The featurePslevel named constant identifies the PS-level feature.
     */
    public static final int featurePslevel = 2;
    /**
     * The featureCustpaper named constant identifies the custom paper feature.
     */
    public static final int featureCustpaper = 3;
    /**
     * The featureMirror named constant identifies the mirror feature.
     */
    public static final int featureMirror = 4;
    /**
     * The featureNegative named constant identifies the negative feature.
     */
    public static final int featureNegative = 5;
    /**
     * The featureProtocol named constant identifies the protocol feature.
     */
    public static final int featureProtocol = 6;
    /**
     * The featurePrivateBegin named constant identifies the beginning of an extension function.
     */
    public static final int featurePrivateBegin = 4096;
    /**
     * The featurePrivateEnd named constant identifies the end of an extension function.
     */
    public static final int featurePrivateEnd = 8191;

    static {
        // Registration lets the Enum utilities map the values below to their names.
        com.aspose.drawing.system.Enum.register(new FeatureSettingValues());
    }

    private FeatureSetting() {
    }

    /**
     * Name table for the constants. Each value here must stay equal to its field.
     */
    private static final class FeatureSettingValues extends com.aspose.drawing.system.Enum.SimpleEnum {
        FeatureSettingValues() {
            super(FeatureSetting.class, Integer.class);
            addConstant("FEATURESETTING_NUP", 0L);
            addConstant("FEATURESETTING_OUTPUT", 1L);
            addConstant("FEATURESETTING_PSLEVEL", 2L);
            addConstant("FEATURESETTING_CUSTPAPER", 3L);
            addConstant("FEATURESETTING_MIRROR", 4L);
            addConstant("FEATURESETTING_NEGATIVE", 5L);
            addConstant("FEATURESETTING_PROTOCOL", 6L);
            // Values from 4096 through 8191 form the private range. The two constants mark its
            // inclusive ends.
            addConstant("FEATURESETTING_PRIVATE_BEGIN", 4096L);
            addConstant("FEATURESETTING_PRIVATE_END", 8191L);
        }
    }
}
