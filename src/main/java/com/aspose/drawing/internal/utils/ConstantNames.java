/*
 * Collects fixed string names as public constants so that every user shares one spelling; the
 * first four are capitalized and the rest lowercase, and the private constructor prevents
 * instantiation.
 */
package com.aspose.drawing.internal.utils;

public final class ConstantNames {
    public static final String defaultName = "Default";

    public static final String invalidName = "Invalid";

    public static final String renderTransformName = "RenderTransform";

    public static final String yCbCrName = "YCbCr";

    public static final String optionsName = "options";

    public static final String valueName = "value";

    public static final String paletteName = "palette";

    public static final String blockName = "block";

    public static final String arrayName = "array";

    public static final String pointsName = "points";

    public static final String streamName = "stream";

    public static final String offsetName = "offset";

    private ConstantNames() {
    }
}
